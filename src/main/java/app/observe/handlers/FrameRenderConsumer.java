/*
 * Draws each received encoded image onto the video view: decodes the bytes, crops a centred region
 * chosen by the view's zoom, scales it to the view's height, then locks the surface, draws and
 * posts. A frame that fails to decode, is recycled, or arrives after the view is stopped is
 * dropped without drawing.
 */
package app.observe.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityObserveTwoBinding;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;
import com.lorvalin.mic.observe.widget.MJPEGView;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class FrameRenderConsumer implements Consumer {
    public final DangdangliObserveActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        BaseActivity baseActivity = this.activity;
        byte[] bArr = (byte[]) obj;
        Objects.requireNonNull(baseActivity);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        MJPEGView videoView = ((ActivityObserveTwoBinding) baseActivity.binding).videoView;
        Objects.requireNonNull(videoView);
        if (bitmap != null && !bitmap.isRecycled() && !videoView.stopped) {
            // Stored before drawing, because the draw below reads the bitmap back from the view.
            videoView.cacheBitmap = bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // the zoom level picks the part of the frame that is shown, centred
            int zoom = videoView.zoom;
            // Zoom 10 is a fixed 120 by 80 crop around the centre, whatever the frame size.
            if (zoom == 10) {
                Rect srcRect = videoView.srcRect;
                int centerX = width / 2;
                int centerY = height / 2;
                srcRect.set(centerX - 60, centerY - 40, centerX + 60, centerY + 40);
            } else if (zoom == 0) {
                videoView.srcRect.set(0, 0, width, height);
            } else {
                Rect srcRect = videoView.srcRect;
                int centerX = width / 2;
                // Other zoom values shrink the crop by 52 by 34 pixels per step: for a 1280 by 720
                // frame at zoom 5 the half sizes are 510 and 275, giving the rect 130,85 to
                // 1150,635.
                int halfWidth = (width - zoom * 52) / 2;
                int centerY = height / 2;
                int halfHeight = (height - zoom * 34) / 2;
                srcRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            }
            // scale the frame to the view's height and centre it horizontally
            float scale = videoView.getHeight() * 1.0F / height;
            float viewCenterX = videoView.getWidth() / 2.0F;
            // The width comes from the full frame, not the crop, so the crop is stretched into the
            // full frame's footprint; a 1280 by 720 frame on a 1080-high view scales by 1.5 to
            // 1920 wide.
            float halfScaledWidth = width * scale / 2.0F;
            videoView.dstRect.set((int) (viewCenterX - halfScaledWidth), 0.0F, (int) (viewCenterX + halfScaledWidth), videoView.getHeight());
            Rect dirtyRect = videoView.dirtyRect;
            RectF dstRect = videoView.dstRect;
            dirtyRect.set((int) dstRect.left, (int) dstRect.top, (int) dstRect.right, (int) dstRect.bottom);
            // Only the destination area is locked; a null canvas skips both the draw and the
            // unlock.
            Canvas canvas = videoView.holder.lockCanvas(videoView.dirtyRect);
            if (canvas != null) {
                canvas.drawBitmap(videoView.cacheBitmap, videoView.srcRect, videoView.dstRect, null);
                videoView.holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public FrameRenderConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
