package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.c_2;

public final class RecordingFlagPredicate implements c_2 {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.c_2
    public final boolean test(Object obj) {
        // The emitted number is ignored; items pass only while the activity's resumed flag is
        // true.
        Integer num = (Integer) obj;
        return this.activity.resumed;
    }

    public RecordingFlagPredicate(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
