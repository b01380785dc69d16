/*
 * Text view that scrolls its text sideways with a Scroller when the text is wider than the space
 * inside the padding. onTextChanged decides whether to run: with autoMarquee on and the view laid
 * out, text that is too wide sets running and calls startMarquee; otherwise it calls stopMarquee.
 * startMarquee scrolls from scrollOffset to the end of the text at a constant speed. When a pass
 * finishes, computeScroll stops in once mode and, in any other mode including null, restarts from
 * just off the left edge. running, scrollOffset and textWidth are shared by all of these steps.
 */
package cn.priridex.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

//跑马灯效果的控件
public class MarqueeTextView extends AppCompatTextView {
    protected MarqueeTextView() {
        super(null);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum ScrollMode {
        forver, once
    }

    public ScrollMode scrollMode;
    public int duration; // 滚动一遍的间隔
    public boolean autoMarquee; // true 内容width > 可视区域witdh

    public void setAutoMarquee(boolean autoMarquee) {
        // Read only in onTextChanged, so the change takes effect at the next text change.
        this.autoMarquee = autoMarquee;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setScrollMode(ScrollMode scrollMode) {

        this.scrollMode = scrollMode;
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public boolean running;// 需要跑马

    public Scroller scroller;
    public int textWidth; // 文本的宽度
    public int scrollOffset; // scroller的起始x坐标，负值从左侧屏幕外开始

    public final void startMarquee() {
        // Does nothing until running has been set, which onTextChanged does before calling this.
        if (!running) {
            return;
        }

        // Lets the line extend past the view width, so there is text beyond the edge to scroll to.
        setHorizontallyScrolling(true);
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        // Passed as the dx of startScroll, so the scroll always ends at x = textWidth. From offset
        // 0 that is textWidth pixels; from -300 with textWidth 600 it is 900.
        int finalX = textWidth - scrollOffset; // 滚动的目标
        // 速度恒定  滚动时间 = 距离 / 速度
        int time = (int) (duration * finalX * 1.0 / textWidth);
        scroller.startScroll(scrollOffset, 0, finalX, 0, time);

        int left = getWidth() - (-scrollOffset);
        // Requests a redraw, so computeScroll runs and advances the scroller frame by frame.
        invalidate();
    }


    public final void stopMarquee() {
        // There is nothing to stop before the first start has created the scroller.
        if (scroller == null) {

            return;
        }

        if (!running) {
            return;
        }

        // running is cleared first so that computeScroll will not restart the pass. The
        // zero-length, zero-time scroll replaces the current one and brings the text back to x 0.
        running = false;
        scrollOffset = 0;
        scroller.startScroll(0, 0, 0, 0, 0);
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            return;
        }
        //滚动结束且仍在运行时，停止或重新开始滚动
        if (scroller.isFinished() && running) {
            if (scrollMode == ScrollMode.once) {
                stopMarquee();
            } else {
                scrollOffset = -getWidth(); // 从屏幕外的左侧向右移动
                startMarquee();
            }
        }
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Empty text always stops the marquee.
        if (text.length() <= 0) {
            stopMarquee();
        } else if (!running) {
            // A zero width means the view has not been laid out yet; text set before layout is not
            // checked again until the next text change.
            if (autoMarquee && getWidth() > 0 &&
                getPaint().measureText(getText().toString()) > getAvailableWidth()) {
                if (!running) {
                    TextPaint paint = getPaint();
                    Rect bounds = new Rect();
                    String text1 = getText().toString();
                    paint.getTextBounds(text1, 0, text1.length(), bounds);
                    // Uses the width of the drawn glyph bounds, which can differ from the
                    // measureText value used above for the check.
                    textWidth = bounds.width();
                    if (textWidth <= 0) {
                        // Text with no visible glyph width leaves the marquee off.
                        return;
                    }
                }
                scrollOffset = 0;
                running = true;
                startMarquee();
            } else {
                stopMarquee();
            }
        }
    }


}
