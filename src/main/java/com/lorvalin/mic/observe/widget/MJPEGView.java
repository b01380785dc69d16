/*
 * Holds the surface and the drawing state for the live stream and draws nothing itself; the
 * renderer reads and writes these fields, and the observe screen sets stopped when it is
 * destroyed.
 */
package com.lorvalin.mic.observe.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The live view's surface: FrameRenderConsumer draws the zoomed part (srcRect) of each frame into
 * dstRect, locking only dirtyRect; the last frame stays in cacheBitmap for the recorder.
 */
public class MJPEGView extends SurfaceView {
    /**
     * Taken once in the constructor, so the renderer reuses the same holder for every frame.
     */
    public final SurfaceHolder holder;
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();
    public final Rect dirtyRect = new Rect();
    /**
     * Null until the first frame has been drawn; getCacheBitmap returns it as it stands.
     */
    public Bitmap cacheBitmap;
    public int zoom;
    public boolean stopped;

    public MJPEGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
    }

    public Bitmap getCacheBitmap() {
        return cacheBitmap;
    }

    /**
     * The value is stored exactly as given, with no range check.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
