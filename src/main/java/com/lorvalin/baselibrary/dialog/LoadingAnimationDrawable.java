/*
 * Draws a loading spinner made of two white round-capped arcs inside a fixed 55dp square. The
 * outer arc spans 270°, and the inner arc spans 90° at 0.6 times the outer radius; the two turn in
 * opposite directions. A ValueAnimator repeats from 0 to 1, and each update turns the value into
 * mRotateAngle and calls invalidateSelf, after which draw reads that angle. start registers this
 * drawable as listener and starts the animator. stop removes the listeners and ends the animator,
 * so start sets the repeat count and duration again because stop sets them to zero.
 */
package com.lorvalin.baselibrary.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingAnimationDrawable
        extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private static final int OUTER_CIRCLE_ANGLE = 270;
    private static final int INTER_CIRCLE_ANGLE = 90;

    private Paint mStrokePaint;
    private RectF mOuterCircleRectF;
    private RectF mInnerCircleRectF;
    private float mViewHeight;
    private float mViewWidth;
    /**
     * Gives values from 0 to 1 that onAnimationUpdate scales to 0 to 360 degrees.
     */
    private ValueAnimator mFloatValueAnimator = ValueAnimator.ofFloat(0f, 1f);
    private int mRotateAngle;

    public LoadingAnimationDrawable(Context context) {
        mFloatValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mFloatValueAnimator.setDuration(800);
        mFloatValueAnimator.setStartDelay(50);
        mFloatValueAnimator.setInterpolator(new LinearInterpolator());
        // Positions are computed once here from screen density. At density 2 the box is 110px with
        // its centre at (55,55), and the outer radius of 39px gives a rect from 16 to 94.
        mViewWidth = dip2px(context, 55);   //view width
        mViewHeight = dip2px(context, 55);   //view height
        float outerRadius = dip2px(context, 19.5f); //outer Radius
        // At density 2 the inner radius is 23.4px, so its rect runs from 31.6 to 78.4.
        float innerRadius = outerRadius * 0.6f; //interRadius
        initPaint(dip2px(context, 3));    //paint stroke width
        mRotateAngle = 0;
        mOuterCircleRectF = new RectF();
        mOuterCircleRectF.set(getViewCenterX() - outerRadius,
                getViewCenterY() - outerRadius,
                getViewCenterX() + outerRadius,
                getViewCenterY() + outerRadius);

        mInnerCircleRectF = new RectF();
        mInnerCircleRectF.set(getViewCenterX() - innerRadius,
                getViewCenterY() - innerRadius,
                getViewCenterX() + innerRadius,
                getViewCenterY() + innerRadius);
    }

    private static float dip2px(Context context, float dpValue) {
        return dpValue * (context.getResources().getDisplayMetrics().density);
    }

    private float getViewCenterX() {
        return mViewWidth * 0.5f;
    }

    private float getViewCenterY() {
        return mViewHeight * 0.5f;
    }

    private void initPaint(float strokeWidth) {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setDither(true);
        mStrokePaint.setFilterBitmap(true);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        // Because of the %360, an angle of exactly 360 draws the same as 0. At angle 90 the outer
        // arc covers 90° to 360°.
        canvas.drawArc(mOuterCircleRectF, mRotateAngle % 360, OUTER_CIRCLE_ANGLE, false, mStrokePaint);
        // The start angle falls as mRotateAngle rises, so the inner arc turns the other way. At
        // angle 90 it covers 180° to 270°.
        canvas.drawArc(mInnerCircleRectF, (OUTER_CIRCLE_ANGLE - mRotateAngle % 360), INTER_CIRCLE_ANGLE, false, mStrokePaint);
        canvas.restore();
    }

    /**
     * Alpha and colour filter are not applied; the paint stays opaque white.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return mFloatValueAnimator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofFloat, so the cast is valid. The result is always between
        // 0 and 360.
        mRotateAngle = (int) ((float) animation.getAnimatedValue() * 360f);
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops a second start from adding the same listeners twice.
        if (mFloatValueAnimator.isStarted()) {
            return;
        }
        mFloatValueAnimator.addUpdateListener(this);
        mFloatValueAnimator.addListener(this);
        mFloatValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mFloatValueAnimator.setDuration(1000);
        mFloatValueAnimator.start();
    }

    @Override
    public void stop() {
        // The update listener is removed first, so the final value that end() jumps to is never
        // copied into mRotateAngle.
        mFloatValueAnimator.removeAllUpdateListeners();
        mFloatValueAnimator.removeAllListeners();
        mFloatValueAnimator.setRepeatCount(0);
        mFloatValueAnimator.setDuration(0);
        mFloatValueAnimator.end();
    }

    /**
     * These callbacks are registered by start but do nothing; only update events drive the
     * drawing.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
