/*
 * Sets the activity's idle flag to true on every emitted value; the Long itself is ignored, so
 * only when the emission happens matters.
 */
package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Consumer;

public final class EnableFlagConsumer implements Consumer {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Long l = (Long) obj;
        this.activity.idle = true;
    }

    public EnableFlagConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
