/*
 * Runnable that shows one message through a ToastHelper3 instance, so it can be posted to another
 * thread.
 */
package app.media;

import android.content.Context;

public final class ToastShowTask implements Runnable {
    public final Context context;
    public final String message;
    public final ToastHelper3 owner;

    @Override
    public final void run() {
        // The application context is used, so the toast does not hold on to the caller's context.
        Context applicationContext = context.getApplicationContext();
        owner.showToast(applicationContext, message);
    }

    public ToastShowTask(ToastHelper3 owner, Context context, String message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }
}
