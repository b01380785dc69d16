/*
 * Shows short centred toasts through ToastHelper3 and drops repeats. Both show methods check the
 * context and pass the text through shouldShowToast. They then build a config with
 * createToastBuilder, set a duration and show the toast on the application context. lastMessage
 * and lastShowTime are shared static state, so the filter applies across the whole app.
 */
package app.media;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;

import kotlin.jvm.internal.Intrinsics;

public final class ToastHelper2 {
    
    /**
     * Starts empty, so the first non-empty message never counts as a repeat.
     */
    public static String lastMessage = "";

    public static final ToastHelper3.ToastConfig createToastBuilder() {
        ToastHelper3.Companion resourceResolver = ToastHelper3.Companion;
        // Uses the app's own toast layout and message TextView, centred with no offset.
        ToastHelper3.ToastConfig configVar = new ToastHelper3.ToastConfig(false, null, com.beaver.neutralmic.R.layout.toast_layout, com.beaver.neutralmic.R.id.toast_message_tv);
        configVar.gravity = Gravity.CENTER;
        configVar.xOffset = 0;
        configVar.yOffset = 0;
        return configVar;
    }

    // Skips empty messages and the same message repeated within 800 ms
    public static final boolean shouldShowToast(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: A at 1000 ms is shown; A at 1500 is dropped (500 is not over 800, same text)
        // and the time stays 1000; A at 1900 is shown; B at 1950 is shown because the text
        // differs.
        if (elapsedRealtime - lastShowTime > 800 || !Intrinsics.areEqual(lastMessage, str)) {
            lastMessage = str;
            lastShowTime = elapsedRealtime;
            return true;
        }
        return false;
    }

    public static final void showErrorToast(Context context, String str) {
        if (context == null || !shouldShowToast(str)) {
            return;
        }
        ToastHelper3.ToastConfig configVar = createToastBuilder();

        // Error toasts set duration 0 and success toasts set 1; otherwise the two methods are
        // identical.
        configVar.duration = 0;
        ToastHelper3 toastHelper2 = configVar.build();
        Context applicationContext = context.getApplicationContext();
        toastHelper2.show(applicationContext, str);
    }
    public static final void showSuccessToast(Context context, String str) {
        if (context == null || !shouldShowToast(str)) {
            return;
        }
        ToastHelper3.ToastConfig configVar = createToastBuilder();

        configVar.duration = 1;
        ToastHelper3 toastHelper2 = configVar.build();
        Context applicationContext = context.getApplicationContext();
        toastHelper2.show(applicationContext, str);
    }
    

        /**
         * Time in the elapsedRealtime clock of the last toast let through; 0 means none yet.
         */
        public static long lastShowTime = 0;
}
