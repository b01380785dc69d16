/*
 * A text view that holds a CountDownState. When the view is detached from its window, it moves
 * that state from 258 back to 257 before the normal detach runs.
 */
package cn.priridex.ui.countdown;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import lib.base.ui.countdown.CountDownState;

import java.util.Objects;

public class CountDownView extends AppCompatTextView {
    public CountDownState countDownState = new CountDownState();

    public final void resetState() {
        // Only the value 258 is changed; any other value, including 257, is left as it is, so a
        // second call has no further effect.
        if (countDownState.state == 258) {
            countDownState.state = 257;
        }
    }

    public final void setICountDownCallback(CountDownState.CountDownCallback countDownCallback) {

        // The callback argument is not read. This throws NullPointerException only if the public
        // countDownState field has been set to null.
        Objects.requireNonNull(countDownState);
    }

    public final void setMaxCountDown(int maxCountDown) {

        Objects.requireNonNull(countDownState);
    }

    public final void setCountDownInterval(int countDownInterval) {

        Objects.requireNonNull(countDownState);
    }

    public CountDownView(Context context) {
        super(context, null, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        // The state is reset before super.onDetachedFromWindow runs, so the change happens while
        // the view is still attached.
        this.resetState();
        Objects.requireNonNull(countDownState);
        super.onDetachedFromWindow();
    }
}
