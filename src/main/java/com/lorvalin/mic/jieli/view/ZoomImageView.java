/*
 * A custom View that records its own size after each layout that changes its bounds and consumes
 * every touch event it receives without acting on it; it also holds public scale, offset, rotation
 * and drag fields with starting values and a ScaleListener set through setScaleListener.
 */
package com.lorvalin.mic.jieli.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ZoomImageView extends View {

    public float viewWidth, viewHeight;

    public interface ScaleListener {
    }

    public ScaleListener scaleListener;
    public float maxScale = 100.0f;
    public float touchStartX = -1.0f;
    public float touchStartY = -1.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float scale = 1.0f;
    public float rotation = 0.0f;
    public boolean dragging = false;

    public ZoomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a layout that changed the bounds updates the stored size, so viewWidth and
        // viewHeight keep the last size that was actually laid out.
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    public void setScaleListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, including ACTION_DOWN, makes this view receive the rest
        // of each gesture.
        return true;
    }

}
