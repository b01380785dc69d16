package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.c_2;

public final class NotPlayingPredicate implements c_2 {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.c_2
    public final boolean test(Object obj) {
        // The value is ignored; items pass only while the activity is not streaming.
        Boolean bool = (Boolean) obj;
        return !this.activity.streaming;
    }

    public NotPlayingPredicate(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
