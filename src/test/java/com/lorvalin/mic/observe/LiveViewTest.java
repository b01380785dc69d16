/*
 * Checks that the M1 screen's observe tile leads to the live view, and that the view draws the
 * peer's frames: the full frame with no zoom, and a centred crop once the peer reports a zoom
 * level. Frames arrive on the peer's own timing, so the checks wait for the view's cached bitmap
 * and zoom to change.
 */
package com.lorvalin.mic.observe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import org.junit.Test;

/**
 * The live view: the M1 screen's observe tile opens it, it shows the device's frames, and the device's
 * zoom picks the part of the frame shown.
 */
public class LiveViewTest extends ObserveTestCase {

    @Test
    public void theObserveTileOpensTheLiveView() {
        MainActivity m1 = open(MainActivity.class, null);
        tap(m1.binding.layObserve);
        next(m1, DangdangliObserveActivity.class);
    }

    @Test
    public void theDevicesFramesAreShown() throws Exception {
        DangdangliObserveActivity live = openLiveView();
        assertEquals(View.GONE, live.binding.ivEmpty.getVisibility());
        assertEquals(View.VISIBLE, live.binding.videoView.getVisibility());
        Bitmap frame = live.binding.videoView.getCacheBitmap();
        assertEquals(640, frame.getWidth());
        assertEquals(480, frame.getHeight());
        int pixel = frame.getPixel(320, 240);
        // Only blue is compared, within 8 levels of IMAGE_COLOR.
        assertTrue(Math.abs(Color.blue(pixel) - Color.blue(IMAGE_COLOR)) < 8);
        assertEquals(new Rect(0, 0, 640, 480), live.binding.videoView.srcRect);
    }

    @Test
    public void theDevicesZoomCropsTheFrame() throws Exception {
        DangdangliObserveActivity live = openLiveView();
        peer.zoom(2);
        waitFor(() -> live.binding.videoView.zoom == 2);
        Bitmap shown = live.binding.videoView.getCacheBitmap();
        // The cached bitmap may predate the zoom, so the test waits for a new frame before reading
        // srcRect.
        waitFor(() -> live.binding.videoView.getCacheBitmap() != shown);
        // At zoom 2 the crop is 536 x 412 and centred: 52 + 536 + 52 = 640 and 34 + 412 + 34 =
        // 480.
        assertEquals(new Rect(52, 34, 588, 446), live.binding.videoView.srcRect);
    }
}
