/*
 * A custom view that draws a circular progress ring. It draws a background arc over a configurable
 * sweep, then a foreground arc whose sweep is proportional to progress over max. Attributes read
 * at construction set the max, stroke, colors, sweep, rotation and direction, and onMeasure turns
 * the view into a square and computes the arc rectangle that onDraw uses. Progress always passes
 * through setProgress, which clamps the value, notifies the listener, recomputes the angle and
 * redraws. startAnimation drives that same setter through an ObjectAnimator on the "progress"
 * property, and the isCancel flag, shared with the animator listener, keeps onAnimationEnd from
 * firing after a cancel.
 */
package com.lorvalin.baselibrary.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.lorvalin.baselibrary.R;

public class CircleProgressBar extends View {
    private Paint mWheelBackgroundPaint;
    private Paint mWheelProgressPaint;
    private RectF mWheelRectangle = new RectF();
    private float mWheelStrokeWidth;
    private int mWheelBackgroundColor;
    private int mWheelProgressColor;
    /**
     * Sweep in degrees of the foreground arc, kept within 0..mTotalProgressDegrees by
     * calculateAngleProgress.
     */
    private int mCurrentProgressAngle = 0;
    private int mTotalProgressDegrees;
    private float mCenter;
    private float mWheelRadius;
    private int max;
    private int progress;
    private int rotateDegrees;
    private boolean isClockwise;

    public CircleProgressBar(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Maps progress onto the total sweep, truncating toward zero: with max 7, 360 degrees and
     * progress 1, 360 * 1/7 = 51.43 gives 51. A progress above max yields 0, not a full ring, and
     * with max 0 every progress takes the first branch, so the division never divides by zero.
     */
    private void calculateAngleProgress(int progress) {
        if (progress == 0 || progress > max) {
            mCurrentProgressAngle = 0;
        } else {
            mCurrentProgressAngle = (int) (mTotalProgressDegrees * ((double) progress / max));
            if (mCurrentProgressAngle > mTotalProgressDegrees) {
                mCurrentProgressAngle = mTotalProgressDegrees;
            }
        }
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With null attrs, as from the one-argument constructor, every lookup below falls back to
        // its default value; the array is read fully before recycle because it cannot be used
        // afterwards.
        final TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.CircleProgressBar, defStyle, 0);

        initAttributes(styledAttributes);

        styledAttributes.recycle();

        // The paints are built after the attributes because they take the stroke width and both
        // colors from them.
        mWheelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWheelBackgroundPaint.setColor(mWheelBackgroundColor);
        mWheelBackgroundPaint.setStyle(Paint.Style.STROKE);
        mWheelBackgroundPaint.setStrokeWidth(mWheelStrokeWidth);
        mWheelBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        mWheelProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWheelProgressPaint.setColor(mWheelProgressColor);
        mWheelProgressPaint.setStyle(Paint.Style.STROKE);
        mWheelProgressPaint.setStrokeWidth(mWheelStrokeWidth);
        mWheelProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Out-of-range values are replaced rather than rejected: a negative max becomes 100, and a
     * sweep or rotation outside 0..360 becomes 360 or 270. A max of 0 is kept.
     */
    private void initAttributes(TypedArray attributes) {
        max = attributes.getInteger(R.styleable.CircleProgressBar_max, 100);

        mWheelStrokeWidth = attributes.getDimension(R.styleable.CircleProgressBar_wheelStrokeWidth, 12f);

        mWheelBackgroundColor = attributes.getColor(R.styleable.CircleProgressBar_wheelBackgroundColor,
                Color.parseColor("#D8D8D8"));

        mWheelProgressColor = attributes.getColor(R.styleable.CircleProgressBar_wheelProgressColor,
                Color.parseColor("#416EE1"));

        mTotalProgressDegrees = attributes.getInt(R.styleable.CircleProgressBar_progressDegrees, 360);

        rotateDegrees = attributes.getInt(R.styleable.CircleProgressBar_rotateDegrees, 270);

        isClockwise = attributes.getBoolean(R.styleable.CircleProgressBar_clockwise, true);

        if (max < 0) {
            max = 100;
        }

        if (mTotalProgressDegrees < 0 || mTotalProgressDegrees > 360) {
            mTotalProgressDegrees = 360;
        }

        if (rotateDegrees < 0 || rotateDegrees > 360) {
            rotateDegrees = 270;
        }
    }

    /**
     * Set just before a deliberate cancel so that the synchronous onAnimationEnd that follows is
     * swallowed; the listener clears it again.
     */
    private boolean isCancel = false;

    private ObjectAnimator animator;


    /**
     * Cancelling an animator that is not running delivers no callbacks, so the flag stays set
     * until the next startAnimation resets it.
     */
    public void cancelAnimation() {
        if (animator == null) {
            return;
        }
        isCancel = true;
        animator.cancel();
    }

    /**
     * 进度直接完成
     */
    public void finishAnimation() {
        if (animator == null) {
            return;
        }
        // The flag is set before cancel() only when the animator has started, because cancel()
        // then delivers onAnimationCancel and onAnimationEnd synchronously. The restart then sweeps
        // from the current progress to max in one second.
        isCancel = animator.isStarted();
        animator.cancel();
        animator.setIntValues(progress, max);
        animator.setDuration(1000);
        animator.start();
    }


    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 画笔刷到顶部
        canvas.rotate(rotateDegrees, mCenter, mCenter);
        // drawArc measures angles clockwise from the three o'clock position, so after the canvas
        // rotation, angle 0 sits at rotateDegrees; with the default 270 both arcs begin at the
        // top.
        canvas.drawArc(mWheelRectangle, 0, mTotalProgressDegrees, false, mWheelBackgroundPaint);
        if (isClockwise) {
            canvas.drawArc(mWheelRectangle, 0, mCurrentProgressAngle, false, mWheelProgressPaint);
        } else {
            // Counterclockwise progress starts at the far end of the background arc and sweeps a
            // negative angle back toward its start.
            canvas.drawArc(mWheelRectangle, mTotalProgressDegrees, -mCurrentProgressAngle, false, mWheelProgressPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is made square using the smaller of the two measured sides.
        int defaultHeight = getSuggestedMinimumHeight();
        int defaultWidth = getSuggestedMinimumWidth();
        int height = getDefaultSize(defaultHeight, heightMeasureSpec);
        int width = getDefaultSize(defaultWidth, widthMeasureSpec);
        int resultSize = Math.min(width, height);

        setMeasuredDimension(resultSize, resultSize);

        // A stroke of 30% or more of the size is cut to 10%: a size of 100 with a stroke of 40
        // becomes 10.
        if (mWheelStrokeWidth >= resultSize * 0.3f) {
            mWheelStrokeWidth = resultSize * 0.1f;
        }

        mCenter = resultSize * 0.5f;
        // The radius is inset by half the stroke so the stroke stays inside the bounds: size 100
        // and stroke 12 give center 50, radius 44 and a rectangle from 6 to 94.
        mWheelRadius = mCenter - mWheelStrokeWidth * 0.5f;
        mWheelRectangle.set(mCenter - mWheelRadius, mCenter - mWheelRadius,
                mCenter + mWheelRadius, mCenter + mWheelRadius);
    }

    /**
     * Resets the fields without notifying the listener or requesting a redraw.
     */
    public void restoreDefault() {
        mCurrentProgressAngle = 0;
        progress = 0;
    }

    public void setClockwise(boolean clockwise) {
        // Like the other geometry setters, this call is ignored while the animator runs, so the
        // ring cannot change shape mid-sweep.
        if (animator != null && animator.isRunning()) {
            return;
        }
        isClockwise = clockwise;
        invalidate();
    }

    public void setMax(int max) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        if (max < 0) {
            max = 100;
        }
        this.max = max;
        // The stored progress is not clamped again here, so if it now exceeds the new max,
        // calculateAngleProgress shows an empty arc.
        calculateAngleProgress(progress);
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        mOnCircleSeekBarChangeListener = listener;
    }

    /**
     * The animator calls this setter on each frame. With max 100, setProgress(150) stores 100, and
     * the listener hears about it only when the stored value actually changes.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }

        if (progress > max) {
            progress = max;
        }

        if (mOnCircleSeekBarChangeListener != null && this.progress != progress) {
            mOnCircleSeekBarChangeListener.onProgressChanged(this, progress);
        }

        this.progress = progress;
        calculateAngleProgress(progress);
        invalidate();
    }

    public void setRotateDegrees(@IntRange(from = 0, to = 360) int rotateDegrees) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        if (rotateDegrees < 0 || rotateDegrees > 360) {
            rotateDegrees = 270;
        }
        this.rotateDegrees = rotateDegrees;
        invalidate();
    }

    public void setTotalProgressDegrees(@IntRange(from = 0, to = 360) int totalProgressDegrees) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        if (totalProgressDegrees < 0 || totalProgressDegrees > 360) {
            totalProgressDegrees = 360;
        }
        mTotalProgressDegrees = totalProgressDegrees;
        calculateAngleProgress(progress);
        invalidate();
    }

    public void setWheelBackgroundColor(@ColorInt int wheelBackgroundColor) {
        mWheelBackgroundColor = wheelBackgroundColor;
        mWheelBackgroundPaint.setColor(wheelBackgroundColor);
        invalidate();
    }

    public void setWheelProgressColor(@ColorInt int wheelProgressColor) {
        mWheelProgressColor = wheelProgressColor;
        mWheelProgressPaint.setColor(wheelProgressColor);
        invalidate();
    }

    private OnCircleSeekBarChangeListener mOnCircleSeekBarChangeListener;

    /**
     * The animator is created once and reused, so its listener is attached only on the first call.
     */
    public void startAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofInt(this, "progress", 0, max);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mOnCircleSeekBarChangeListener != null) {
                        mOnCircleSeekBarChangeListener.onAnimationStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After a deliberate cancel, onAnimationEnd is swallowed here and the flag is
                    // cleared for the next run; the else branch also runs when no listener is set.
                    if (mOnCircleSeekBarChangeListener != null && !isCancel) {
                        mOnCircleSeekBarChangeListener.onAnimationEnd();
                    } else {
                        isCancel = false;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (mOnCircleSeekBarChangeListener != null) {
                        mOnCircleSeekBarChangeListener.onAnimationCancel();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Resetting the flag keeps a cancel left over from an earlier run from hiding this run's
        // end.
        isCancel = false;
        animator.setIntValues(0, max);
        // The run lasts one second per unit of max, linearly: a max of 100 takes 100000 ms, and a
        // max of 0 gives a zero duration.
        animator.setDuration(max * 1000);
        animator.start();
    }


    /**
     * A callback notifying clients about the progress and the animation state.
     */
    public interface OnCircleSeekBarChangeListener {

        /**
         * The progress level has changed.
         *
         * @param seekBar  The CircleProgressBar whose progress has changed
         * @param progress The current progress level. This will be in the range 0..max where max
         *                 was set by setMax(int). (The default value for max is 100.)
         */
        void onProgressChanged(CircleProgressBar seekBar, int progress);

        /**
         * Fired on every start, including the restart done by finishAnimation.
         */
        void onAnimationStart();

        /**
         * Fired when cancelAnimation or finishAnimation stops a started animation.
         */
        void onAnimationCancel();


        /**
         * 动画完成，一般为整圈
         */
        void onAnimationEnd();
    }
}
