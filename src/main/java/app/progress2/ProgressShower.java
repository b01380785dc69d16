/*
 * Deferred task that finishes a pending show on a content-loading progress bar unless the bar was
 * dismissed while the task waited.
 */
package app.progress2;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressShower implements Runnable {
    public final ContentLoadingProgressBar bar;

    public ProgressShower(ContentLoadingProgressBar contentLoadingProgressBar) {
        this.bar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar bar = this.bar;
        bar.mPostedShow = false;
        // If dismiss ran after the show was posted, the bar stays hidden and no start time is
        // recorded.
        if (!bar.mDismissed) {
            // The time the bar became visible is stored on the bar so later hide logic can measure
            // how long it has been shown.
            bar.mStartTime = System.currentTimeMillis();
            bar.setVisibility(View.VISIBLE);
        }
    }
}
