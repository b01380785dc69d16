package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.b_2;

public final class EnableFlagConsumer implements b_2 {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.b_2
    public final void accept(Object obj) {
        // The tick value is ignored; any emission only sets the activity's idle flag to true.
        Long l = (Long) obj;
        this.activity.idle = true;
    }

    public EnableFlagConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
