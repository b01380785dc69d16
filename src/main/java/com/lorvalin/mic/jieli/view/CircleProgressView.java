/*
 * setProgress stores a value and redraws, and animateProgress runs an animator from 0 to a target
 * whose updates go to ProgressUpdater. onDraw turns the value into an arc that starts at the top
 * of the ring. The arc is inset by half the stroke so the 6dp line stays inside the view.
 */
package com.lorvalin.mic.jieli.view;

import android.animation.ValueAnimator;

import app.progress.ProgressUpdater;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with the progress colour from 0 to 100, clockwise or (turn) the other way.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    public int progress;
    public boolean turn;
    public OnChangeListener onChangeListener;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 6dp in pixels, for example 18px at density 3.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTurn(boolean turn) {
        this.turn = turn;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    /** Fills the ring from 0 to the progress over the duration. */
    public void animateProgress(int progress, long duration) {
        // Always starts from 0, whatever the current progress is.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ProgressUpdater(this));
        animator.start();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is shrunk by half the width on every side.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is the top. Progress 25 sweeps 90 degrees clockwise, or -90
        // (counter-clockwise) when turn is set.
        canvas.drawArc(oval, -90, (turn ? -360 : 360) * progress / 100f, false, paint);
    }

    public interface OnChangeListener {
    }
}
