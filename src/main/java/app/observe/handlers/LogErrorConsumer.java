package app.observe.handlers;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Receives a stream error and drops it, so nothing is shown to the user.
    }
}
