/*
 * Drives the app from its start through the home screen's device list, checking what a fresh start
 * holds and what adding or abandoning a device leaves behind. Screens are started through
 * AppTestCase's helpers, so they are torn down after each test. The home screen is put through
 * pause and resume to stand for the user coming back from the add screen.
 */
package com.lorvalin.mic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.AddDeviceActivity;
import com.lorvalin.mic.common.activity.DeviceMainAvtivity;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.databinding.ActivityAddDeviceBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The app's start and its home screen: default albums, adding each device type, closing the add screen.
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void startSeedsTheThreeDefaultAlbumsOnce() {
        MicroscopeApp app = (MicroscopeApp) RuntimeEnvironment.getApplication();
        // The test runner has already run the app's onCreate once before the test, so this second
        // run checks that the default albums are not seeded again: three albums, not six.
        app.onCreate();
        List<AlbumEntity> albums = DBManager.getInstance().getAllAlbum();
        assertEquals(3, albums.size());
        assertEquals("All photos", albums.get(0).getAlbumName());
        assertEquals("Video", albums.get(1).getAlbumName());
        assertEquals("Photo", albums.get(2).getAlbumName());
    }

    @Test
    public void eachAddedDeviceTypeShowsOnTheHomeList() {
        // With no saved device, the home screen shows its empty-state add image.
        ActivityController<DeviceMainAvtivity> home = start(DeviceMainAvtivity.class, null);
        assertEquals(View.VISIBLE, home.get().binding.ivAddnone.getVisibility());
        // items picks which of the add screen's three rows is tapped in each round, and wifi holds
        // the name that round's device is expected to show.
        int[] items = {0, 1, 2};
        String[] wifi = {"DDL-M1", "DDL-S1", "DDL_M2"};
        for (int i = 0; i < items.length; i++) {
            tap(home.get().binding.ivAdd);
            Intent next = shadowOf(home.get()).getNextStartedActivity();
            ActivityController<AddDeviceActivity> add = start(AddDeviceActivity.class, next);
            ActivityAddDeviceBinding b = add.get().binding;
            View[] rows = {b.rlItem, b.rlItem2, b.rlItem3};
            // Choosing a device type saves it and closes the add screen at once.
            tap(rows[items[i]]);
            assertTrue(add.get().isFinishing());
            home.pause().resume();
            RecyclerView list = home.get().binding.rvData;
            list.measure(0, 0);
            // A 4000-pixel-tall layout leaves room to attach every row, so findViewByPosition does
            // not return null for a row beyond a normal screen height.
            list.layout(0, 0, 1080, 4000);
            // The list holds every device so far plus one add tile. After the first round (i is 0)
            // the count is 2, a device and the tile; after the third round it is 4.
            assertEquals(i + 2, list.getAdapter().getItemCount());
            View row = list.getLayoutManager().findViewByPosition(i);
            assertEquals(wifi[i], ((TextView) row.findViewById(R.id.tvDevice)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tvDeviceName)).getText().length() > 0);
            assertTrue(((ImageView) row.findViewById(R.id.ivDevice)).getDrawable() != null);
            // The add tile always follows the newest device, showing its add area and hiding the
            // device area of the shared row layout.
            View addTile = list.getLayoutManager().findViewByPosition(i + 1);
            assertEquals(View.VISIBLE, addTile.findViewById(R.id.rlAdd).getVisibility());
            assertEquals(View.GONE, addTile.findViewById(R.id.rlItem).getVisibility());
        }
    }

    @Test
    public void closingTheAddScreenSavesNothing() {
        ActivityController<DeviceMainAvtivity> home = start(DeviceMainAvtivity.class, null);
        tap(home.get().binding.ivAdd);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AddDeviceActivity> add = start(AddDeviceActivity.class, next);
        // Leaving through the back icon finishes the add screen without choosing a type, so the
        // home list stays empty after resume.
        tap(add.get().binding.ivBack);
        assertTrue(add.get().isFinishing());
        home.pause().resume();
        assertEquals(0, home.get().deviceList.size());
    }
}
