/*
 * Hands each Integer zoom value to the video view's setZoom; FrameRenderConsumer crops every frame
 * it draws by the view's zoom field, where 0 means the whole frame and 10 a fixed centre crop.
 */
package app.observe.handlers;

import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityObserveTwoBinding;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import io.reactivex.functions.Consumer;

public final class ZoomConsumer implements Consumer {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        BaseActivity baseActivity = this.activity;
        Integer num = (Integer) obj;
        ((ActivityObserveTwoBinding) baseActivity.binding).videoView.setZoom(num);
    }

    public ZoomConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
