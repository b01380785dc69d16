package com.lorvalin.mic.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.lorvalin.mic.xht.activity.DeviceActivity;
import com.lorvalin.mic.xht.activity.PlayingActivity;

import app.main.core.data.model.Album;
import app.main.core.data.model.MediaItem2;
import app.media.RealmDeviceUtil;

import org.junit.Test;

import java.io.File;
import java.util.List;

/**
 * The S1 live view, begun behind the vendor check: the test itself puts the camera online.
 */
public class S1LiveViewTest extends S1TestCase {

    private PlayingActivity openLiveView() throws Exception {
        DeviceActivity device = openS1FromHome();
        cameraOn();
        camera().setmOnlineStatus(33);
        PlayingActivity playing = follow(device, device.binding.rlStart, PlayingActivity.class);
        waitFor(() -> playing.latestBitmap != null);
        return playing;
    }

    @Test
    public void liveViewShowsTheCamerasFrames() throws Exception {
        PlayingActivity playing = openLiveView();
        assertEquals(64, playing.latestBitmap.getWidth());
        assertEquals(48, playing.latestBitmap.getHeight());
    }

    @Test
    public void aPhotoIsSavedAndListedUnderTheS1() throws Exception {
        PlayingActivity playing = openLiveView();
        assertTappable(playing.binding.ivPic);
        playing.binding.ivPic.performClick();
        List<MediaItem2> photos = RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 1);
        assertEquals(1, photos.size());
        assertEquals(1, ((Album) RealmDeviceUtil.findAlbum("albumName", "DDL-S1Photo")).getCount());
        File dir = playing.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String name = photos.get(0).getFileName().replace(".png", "");
        waitFor(() -> new File(dir, name + ".PNG").length() > 0);
    }

    @Test
    public void aVideoIsRecordedAndListedUnderTheS1() throws Exception {
        PlayingActivity playing = openLiveView();
        assertTappable(playing.binding.ivVideo);
        playing.binding.ivVideo.performClick();
        assertTrue(playing.isRecording);
        Thread.sleep(1000);
        assertTappable(playing.binding.ivVideo);
        playing.binding.ivVideo.performClick();
        waitFor(() -> RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 2).size() == 1);
        File video = new File(RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 2).get(0).getPath());
        assertTrue(video.length() > 0);
        assertEquals(1, ((Album) RealmDeviceUtil.findAlbum("albumName", "DDL-S1Video")).getCount());
    }

    @Test
    public void theBlueLightTogglesBothChannels() throws Exception {
        PlayingActivity playing = openLiveView();
        assertFalse(playing.ledOn);
        assertTappable(playing.binding.ivBlue);
        playing.binding.ivBlue.performClick();
        assertTrue(playing.ledOn);
        assertEquals(View.VISIBLE, playing.binding.ivBlueBg.getVisibility());
        assertFalse(playing.binding.ivVideo.isEnabled());
        assertEquals(1, led(1));
        assertEquals(0, led(2));
        assertTappable(playing.binding.ivBlue);
        playing.binding.ivBlue.performClick();
        assertFalse(playing.ledOn);
        assertEquals(0, led(1));
        assertEquals(1, led(2));
    }

    @Test
    public void theBlueLightLeftOnShowsOnWhenTheScreenOpens() throws Exception {
        PlayingActivity playing = openLiveView();
        assertTappable(playing.binding.ivBlue);
        playing.binding.ivBlue.performClick();
        PlayingActivity again = open(PlayingActivity.class, playing.getIntent());
        assertTrue(again.ledOn);
        assertEquals(View.VISIBLE, again.binding.ivBlueBg.getVisibility());
    }

    private static int led(int index) {
        WifiCameraLedStatus status = new WifiCameraLedStatus();
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(status, index);
        return status.ledStatus;
    }
}
