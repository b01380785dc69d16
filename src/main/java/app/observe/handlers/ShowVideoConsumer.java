/*
 * On each Boolean value, which is ignored, sets the streaming flag so PlayingPredicate passes and
 * NotPlayingPredicate blocks, then hides the empty image and shows the video view.
 */
package app.observe.handlers;

import android.view.View;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Consumer;

public final class ShowVideoConsumer implements Consumer {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        this.activity.streaming = true;
        this.activity.binding.ivEmpty.setVisibility(View.GONE);
        this.activity.binding.videoView.setVisibility(View.VISIBLE);
    }

    public ShowVideoConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
