package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Receives a stream error; the result of toString is discarded, so nothing is shown to the
        // user.
        Throwable th = (Throwable) obj;
        int level = DangdangliObserveActivity.logLevel;
        th.toString();
    }
}
