/*
 * Base for the app's screen tests, run on the JVM under Robolectric. Every screen is built and
 * brought to the resumed state through start, which records each controller so destroyScreens can
 * take them down in reverse order after each test. The navigation helpers build on one another:
 * openFromHome saves a device and taps it, and next follows the intent the previous screen fired.
 * Before clicking, tap lays out the screen and checks that the view could really be touched.
 */
package com.lorvalin.mic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.RealmDeviceUtil;

import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.common.activity.DeviceMainAvtivity;
import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.common.bean.DeviceBean;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts screens as the system would and destroys them after each test, so that no screen of one
 * test is still alive (and recreated on a night mode switch) in the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Every controller built by start, in order of creation; only destroyScreens reads it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    protected <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup runs the full create, start and resume sequence and makes the screen visible, so
        // bindings and views are ready on return.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /**
     * The screen that from has just started, started in turn.
     */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // If from has started nothing since its last started intent was taken, this is null and
        // the next line fails with a NullPointerException rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Saves a device with this wifi name as the add screen does, taps it on the home list and opens
     * the screen that starts.
     */
    protected <T extends Activity> T openFromHome(String wifi, Class<T> screen) {
        DeviceBean device = new DeviceBean();
        device.setDeviceName(wifi);
        device.setDeviceWifi(wifi);
        // The device must be stored before the home screen is built, because the tap below expects
        // it to be the row at position 0.
        RealmDeviceUtil.findOrCreateDevice(device);
        DeviceMainAvtivity home = open(DeviceMainAvtivity.class, null);
        RecyclerView list = home.binding.rvData;
        list.measure(0, 0);
        // Rows have no views until the list is laid out; 1080 by 1920 gives row 0 a size to tap.
        list.layout(0, 0, 1080, 1920);
        tap(list.getLayoutManager().findViewByPosition(0));
        return next(home, screen);
    }

    /**
     * The album list, opened from the M1 screen's album tile.
     */
    protected DangdangliAlbumActivity openAlbums() {
        MainActivity m1 = open(MainActivity.class, null);
        tap(m1.binding.layPhotoAlbum);
        return next(m1, DangdangliAlbumActivity.class);
    }

    /**
     * Taps the view as a user can: shown and with a size on its screen.
     */
    protected static void tap(View view) {
        assertTappable(view);
        view.performClick();
    }

    /** Lays out the screen that holds the view at the screen's size. */
    protected static void layOut(View view) {
        View root = view.getRootView();
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /**
     * A control a user is to tap: laid out on the screen, it is shown and has a size.
     */
    public static void assertTappable(View control) {
        layOut(control);
        // A view that is detached, hidden itself or under a hidden parent, or laid out with zero
        // width or height fails here, so a click a user could not make never passes a test.
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
    }

    /** Runs the main thread until the condition holds, for 20 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition that becomes true on
        // the last idle still passes.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeping lets work on other threads progress and post its results back before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void destroyScreens() {
        // Newest screens are destroyed first, so a screen opened from another goes before the one
        // beneath it; screens already destroyed are skipped.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }
}
