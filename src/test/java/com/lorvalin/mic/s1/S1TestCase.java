/*
 * Shared setup for the S1 tests. cameraOn writes a PNG and points the WifiCamera.SETTING_IMAGE
 * system property at it, and cameraOff clears that property after each test. follow joins a tap,
 * the next started activity and open into one step. Native graphics mode makes Bitmap creation and
 * PNG compression real, so sizes read back are the ones written.
 */
package com.lorvalin.mic.s1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;


import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.example.i4seasoncameralib.cameramanager.i4season_new.I4seasonCameraNew;
import com.jni.WifiCamera;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.xht.activity.DeviceActivity;
import com.tencent.mmkv.MMKV;


import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The S1 as a user reaches it: added to the home list and opened; the stand-in camera is switched
 * on by naming the image it sends.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class S1TestCase extends AppTestCase {

    @After
    public void cameraOff() {
        // System properties outlive a single test in the same JVM, so without this a later test
        // would start with the camera on.
        System.clearProperty(WifiCamera.SETTING_IMAGE);
    }

    protected I4seasonCameraNew camera() {
        return CameraManager.getInstance().i4seasonCameraNew;
    }

    /** Switches the stand-in camera on with a 64 x 48 image and waits until the app has checked it. */
    protected void cameraOn() throws Exception {
        // The image is a single-colour 64 x 48 bitmap; the live view test checks for exactly this
        // size.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(200, 40, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "s1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(WifiCamera.SETTING_IMAGE, file.getPath());
        // Status 3 here is the SDK callback's status. Whether the app then accepts the camera is a
        // separate matter, and S1DeviceTest finds status 2.
        waitFor(() -> camera().getSDKCallbackOnlineStatus() == 3);
    }

    /** Adds the S1 on the add screen's terms, taps it on the home list and opens what that starts. */
    protected DeviceActivity openS1FromHome() {
        // Setting the flag lets DeviceActivity open without the permission dialog; S1DeviceTest
        // clears it to bring the dialog up.
        MMKV.defaultMMKV().encode("KEY_PERMISSION_XHT", true);
        return openFromHome("DDL-S1", DeviceActivity.class);
    }

    /** Taps the view and opens the screen it starts, which must be of the class. */
    protected <T extends Activity> T follow(Activity from, View view, Class<T> screen) {
        tap(view);
        // This takes the started intent out of the queue, so a later call sees the one after it.
        // If the tap started nothing, next is null and the following line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names means that when the tap opens the wrong screen, the failure shows
        // both names.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }
}
