/*
 * Animator listener that passes each animated value to a CircleProgressView as its progress.
 */
package app.progress;

import android.animation.ValueAnimator;

import com.lorvalin.mic.jieli.view.CircleProgressView;

public class ProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgressView progressView;

    public ProgressUpdater(CircleProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; a float animator would make this cast throw.
        progressView.setProgress((int) animation.getAnimatedValue());
    }
}
