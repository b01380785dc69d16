package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.a;

public final class ShowLoadingRunnable implements a {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.a
    public final void run() {
        // Runs on completion and stops recording with the flag set to true.
        this.activity.stopRecording(true);
    }

    public ShowLoadingRunnable(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
