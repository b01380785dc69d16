/*
 * Passes an Integer value only while the activity's resumed flag is true; the value is ignored, so
 * filtering depends on the activity's state when the value arrives.
 */
package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Predicate;

public final class RecordingFlagPredicate implements Predicate {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Integer num = (Integer) obj;
        return this.activity.resumed;
    }

    public RecordingFlagPredicate(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
