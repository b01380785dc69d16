/*
 * Tests the S1 live view. openLiveView switches the camera on and sets status 33 directly, then
 * follows rlStart and waits for the first frame; every test starts from that point. Saved media is
 * checked through Realm queries for "DDL-S1", with type 1 for photos and type 2 for videos. The
 * blue light is read back from the camera through led.
 */
package com.lorvalin.mic.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beaver.neutralmic.R;

import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.lorvalin.mic.xht.activity.DeviceActivity;
import com.lorvalin.mic.xht.activity.PlayingActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliAlbumXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureXhtActivity;

import app.main.core.data.model.Album;
import app.main.core.data.model.MediaItem2;
import app.media.MediaScanHelper;
import app.media.RealmDeviceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The S1 live view, begun behind the vendor check: the test itself puts the camera online.
 */
public class S1LiveViewTest extends S1TestCase {

    private PlayingActivity openLiveView() throws Exception {
        DeviceActivity device = openS1FromHome();
        cameraOn();
        // After cameraOn the status is 2, as S1DeviceTest shows, so 33 is written here before the
        // start button is tapped.
        camera().setmOnlineStatus(33);
        PlayingActivity playing = follow(device, device.binding.rlStart, PlayingActivity.class);
        // The frame arrives on its own timing; waiting for it lets the tests read latestBitmap
        // without null checks.
        waitFor(() -> playing.latestBitmap != null);
        return playing;
    }

    @Test
    public void liveViewShowsTheCamerasFrames() throws Exception {
        PlayingActivity playing = openLiveView();
        // 64 x 48 is the size of the PNG that cameraOn writes, so the frame must reach the screen
        // at the image's size.
        assertEquals(64, playing.latestBitmap.getWidth());
        assertEquals(48, playing.latestBitmap.getHeight());
    }

    @Test
    public void aPhotoIsSavedListedUnderTheS1AndOpensInItsViewer() throws Exception {
        PlayingActivity playing = openLiveView();
        tap(playing.binding.ivPic);
        // The photo is saved asynchronously. The test waits for exactly one type-1 row, then
        // separately waits until the file has bytes, because the row can appear before the file is
        // written.
        waitFor(() -> RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 1).size() == 1);
        List<MediaItem2> photos = RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 1);
        assertEquals(1, ((Album) RealmDeviceUtil.findAlbum("albumName", "DDL-S1Photo")).getCount());
        File photo = new File(photos.get(0).getPath());
        waitFor(() -> photo.length() > 0);

        // The tap starts the next screen before it is opened, so next is used here rather than
        // follow. Position 1 is the photo album and then the newest picture, since position 0 of
        // the picture list is a header.
        tap(playing.binding.ivAlbum);
        DangdangliAlbumXhtActivity albums = next(playing, DangdangliAlbumXhtActivity.class);
        tap(row(albums.binding.rvAlbum, 1).findViewById(R.id.lay_root));
        DangdangliPictureListXhtActivity pictures = next(albums, DangdangliPictureListXhtActivity.class);
        tap(row(pictures.binding.rvPicture, 1).findViewById(R.id.lay_root));
        DangdangliPictureXhtActivity viewer = next(pictures, DangdangliPictureXhtActivity.class);
        // The viewer loads its image asynchronously; sharing is tapped only after the drawable is
        // set.
        waitFor(() -> viewer.binding.photoView.getDrawable() != null);
        tap(viewer.binding.layShare);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv));
        // Confirming the share must leave a copy of the same name and length in
        // MediaScanHelper.galleryDir.
        assertEquals(photo.length(), new File(MediaScanHelper.galleryDir, photo.getName()).length());
    }

    /**
     * This is the same lookup as in S1AlbumTest, but the list is laid out through the base class's
     * layOut.
     */
    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aVideoIsRecordedAndListedUnderTheS1() throws Exception {
        PlayingActivity playing = openLiveView();
        // The first tap starts recording and the second, a second later, stops it. Stopping must
        // leave one non-empty type-2 file and a video album count of 1.
        tap(playing.binding.ivVideo);
        assertTrue(playing.isRecording);
        Thread.sleep(1000);
        tap(playing.binding.ivVideo);
        waitFor(() -> RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 2).size() == 1);
        File video = new File(RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 2).get(0).getPath());
        assertTrue(video.length() > 0);
        assertEquals(1, ((Album) RealmDeviceUtil.findAlbum("albumName", "DDL-S1Video")).getCount());
    }

    @Test
    public void theBlueLightTogglesBothChannels() throws Exception {
        PlayingActivity playing = openLiveView();
        assertFalse(playing.ledOn);
        tap(playing.binding.ivBlue);
        assertTrue(playing.ledOn);
        assertEquals(View.VISIBLE, playing.binding.ivBlueBg.getVisibility());
        assertFalse(playing.binding.ivVideo.isEnabled());
        assertEquals(1, led(1));
        assertEquals(0, led(2));
        tap(playing.binding.ivBlue);
        assertFalse(playing.ledOn);
        assertEquals(0, led(1));
        assertEquals(1, led(2));
    }

    @Test
    public void theBlueLightLeftOnShowsOnWhenTheScreenOpens() throws Exception {
        PlayingActivity playing = openLiveView();
        tap(playing.binding.ivBlue);
        // The new screen is opened with the same intent and no further tap, so it must find that
        // the light is on by itself.
        PlayingActivity again = open(PlayingActivity.class, playing.getIntent());
        assertTrue(again.ledOn);
        assertEquals(View.VISIBLE, again.binding.ivBlueBg.getVisibility());
    }

    /**
     * Reads the status of the LED at the index into a fresh WifiCameraLedStatus through
     * WifiCameraApi's gWifiCamera and returns its ledStatus.
     */
    private static int led(int index) {
        WifiCameraLedStatus status = new WifiCameraLedStatus();
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(status, index);
        return status.ledStatus;
    }
}
