/*
 * Lets a Boolean value through only while the activity is not streaming; the value itself is
 * ignored, so the result depends on the flag at test time.
 */
package app.observe.handlers;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Predicate;

public final class NotPlayingPredicate implements Predicate {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        return !this.activity.streaming;
    }

    public NotPlayingPredicate(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
