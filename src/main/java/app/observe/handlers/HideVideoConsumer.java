/*
 * On each Boolean value, which is ignored, clears the streaming flag, calls stopRecording with
 * false, hides the video view and shows the empty image.
 */
package app.observe.handlers;

import android.view.View;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Consumer;

public final class HideVideoConsumer implements Consumer {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // Cleared first, so the streaming predicates already see the stopped state for any value
        // that arrives next.
        this.activity.streaming = false;
        this.activity.stopRecording(false);
        this.activity.binding.videoView.setVisibility(View.GONE);
        this.activity.binding.ivEmpty.setVisibility(View.VISIBLE);
    }

    public HideVideoConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
