/*
 * Adapts a value animator's per-frame updates to a view property listener that is bound to a fixed
 * view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class AnimationUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener listener;
    public final View view;

    public AnimationUpdateForwarder(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.listener = viewPropertyAnimatorUpdateListener;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator itself is ignored; each frame only reports the stored view to the listener.
        this.listener.onAnimationUpdate(this.view);
    }
}
