package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.b_2;

public final class ErrorLogConsumer implements b_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override // f.a.n.b_2
    public final void accept(Object obj) {
        // Receives a stream error; the result of toString is discarded, so nothing is shown to the
        // user.
        Throwable th = (Throwable) obj;
        int level = DangdangliObserveActivity.logLevel;
        th.toString();
    }
}
