/*
 * Exposes the surface and drawing state that the S1 screen paints frames with. The surface
 * callbacks keep surfaceHolder and dstRect in step with the surface's life and size.
 */
package com.lorvalin.mic.xht.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The S1 live view's surface: the screen draws each frame (bitmap) on its canvas, from srcRect
 * (the whole frame when null) into dstRect (the whole view); rotated turns frames 180 degrees.
 */
public class YUVImageView extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder surfaceHolder;
    public Canvas canvas;
    public Bitmap bitmap;
    public boolean rotated;
    public Rect srcRect;
    public final Rect dstRect = new Rect();
    /**
     * FILTER_BITMAP_FLAG smooths a frame when it is scaled from srcRect into a differently sized
     * dstRect.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public YUVImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor so surfaceCreated cannot be missed.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceHolder is null before this call and after surfaceDestroyed, so code that draws
        // must check it first.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The destination is updated on every size change, so frames always fill the current
        // surface.
        dstRect.set(0, 0, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }
}
