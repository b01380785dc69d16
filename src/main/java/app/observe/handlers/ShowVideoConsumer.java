package app.observe.handlers;

import com.lorvalin.mic.databinding.ActivityObserveTwoBinding;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import f.a.n.b_2;

public final class ShowVideoConsumer implements b_2 {
    public final DangdangliObserveActivity activity;

    @Override // f.a.n.b_2
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // The value is ignored; any emission marks streaming on and swaps the empty image for the
        // video view.
        this.activity.streaming = true;
        ((ActivityObserveTwoBinding) this.activity.binding).ivEmpty.setVisibility(8);
        ((ActivityObserveTwoBinding) this.activity.binding).videoView.setVisibility(0);
    }

    public ShowVideoConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
