/*
 * Action that, when its stream runs it, calls the activity's stopRecording with true, unlike the
 * error and hide handlers, which pass false.
 */
package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Action;

public final class ShowLoadingRunnable implements Action {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.activity.stopRecording(true);
    }

    public ShowLoadingRunnable(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
