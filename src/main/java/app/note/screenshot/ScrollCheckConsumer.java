/*
 * On each emitted value, which is ignored, captures the scroll view: while it can still scroll
 * down it captures with true and stops there; once at the bottom it captures with false and then
 * clamps captureHeight.
 */
package app.note.screenshot;

import com.lorvalin.mic.note.util.ScreenshotUtil;

import f.a.n.b_2;

public final class ScrollCheckConsumer implements b_2 {
    public final ScreenshotUtil screenshotUtil;

    @Override // f.a.n.b_2
    public final void accept(Object obj) {
        ScreenshotUtil util = this.screenshotUtil;
        // A value that is not a Long makes this cast throw.
        Long l = (Long) obj;
        if (util.scrollView.canScrollVertically(1)) {
            util.captureScreen(util.scrollView, true);
            return;
        }
        util.captureScreen(util.scrollView, false);
        // the captured height never goes below 1920
        if (util.captureHeight < 1920) {
            util.captureHeight = 1920;
        }
    }

    public ScrollCheckConsumer(ScreenshotUtil screenshotUtil2) {
        this.screenshotUtil = screenshotUtil2;
    }
}
