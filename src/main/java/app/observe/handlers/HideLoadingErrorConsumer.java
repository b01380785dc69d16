package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.b_2;

public final class HideLoadingErrorConsumer implements b_2 {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.b_2
    public final void accept(Object obj) {
        // On a stream error, stops recording with the flag false; the error itself is not
        // inspected.
        Throwable th = (Throwable) obj;
        this.activity.stopRecording(false);
    }

    public HideLoadingErrorConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
