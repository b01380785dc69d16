/*
 * Deferred task that finishes a pending hide on a content-loading progress bar by clearing its
 * posted-hide flag, resetting its start time and removing it from layout.
 */
package app.progress2;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressHider implements Runnable {
    public final ContentLoadingProgressBar bar;

    public ProgressHider(ContentLoadingProgressBar contentLoadingProgressBar) {
        this.bar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar bar = this.bar;
        bar.mPostedHide = false;
        // A start time of -1 marks the bar as not currently shown.
        bar.mStartTime = -1L;
        bar.setVisibility(View.GONE);
    }
}
