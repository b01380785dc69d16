/*
 * Base for the live-view tests. Before each test it sets the discovery address property.
 * openLiveView starts a peer streaming a solid IMAGE_COLOR picture, stores the permission flag and
 * taps through to the live view. After each test, the screens are destroyed before the peer is
 * closed and the property is cleared.
 */
package com.lorvalin.mic.observe;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;


/**
 * The M1 live view reached from the M1 screen's observe tile, with the device peer on 127.0.0.1
 * sending a 640 x 480 image for at most 20 seconds; the setting m1.device.address keeps the
 * app's discovery on 127.0.0.1 in every test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ObserveTestCase extends AppTestCase {
    protected static final int IMAGE_COLOR = Color.rgb(40, 160, 220);
    protected M1CameraPeer peer;

    @Before
    public void discoverOnThisMachine() {
        System.setProperty("m1.device.address", "127.0.0.1");
    }

    protected DangdangliObserveActivity openLiveView() throws Exception {
        Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        image.eraseColor(IMAGE_COLOR);
        // 200 frames at ten a second is the 20 seconds the class comment states.
        peer = new M1CameraPeer(image, 200);
        // Stores KEY_PERMISSION as true in MMKV before the tile is tapped.
        MMKV.defaultMMKV().encode("KEY_PERMISSION", true);
        MainActivity m1 = open(MainActivity.class, null);
        tap(m1.binding.layObserve);
        DangdangliObserveActivity live = next(m1, DangdangliObserveActivity.class);
        // Returns only once a first frame has been decoded into the view.
        waitFor(() -> live.binding.videoView.getCacheBitmap() != null);
        return live;
    }

    @After
    public void stopPeer() {
        // The screens are destroyed before the peer closes.
        destroyScreens();
        if (peer != null) {
            peer.close();
        }
        System.clearProperty("m1.device.address");
    }
}
