package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.c_2;

public final class PlayingPredicate implements c_2 {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.c_2
    public final boolean test(Object obj) {
        // The value is ignored; items pass only while the activity is streaming.
        Boolean bool = (Boolean) obj;
        return this.activity.streaming;
    }

    public PlayingPredicate(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
