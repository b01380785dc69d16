/*
 * Error handler that calls the activity's stopRecording with false; the Throwable is cast but not
 * otherwise used, so every error leads to the same call.
 */
package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Consumer;

public final class HideLoadingErrorConsumer implements Consumer {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.activity.stopRecording(false);
    }

    public HideLoadingErrorConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
