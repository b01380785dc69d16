package com.lorvalin.mic.m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvalin.mic.MicroscopeApp;

import org.junit.Test;

import java.util.Arrays;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileListManager;

/**
 * The M2 screen from the home list: it connects to the camera, is let in, hears that its card is
 * in and takes its file list; the album shows the counts.
 */
public class M2DeviceTest extends M2TestCase {

    @Test
    public void connectsToTheCameraAndTakesItsFileList() {
        openM2();
        assertTrue(MicroscopeApp.instance.initialized);
        assertEquals(Arrays.asList("DEV_ACCESS", "FORWARD_MEDIA_FILES_LIST"), camera.received);
        assertEquals("/a.jpg", FileListManager.getInstance().getPrimaryFiles().get(0).path);
        assertEquals("/v.avi", FileListManager.getInstance().getSecondaryFiles().get(0).path);
    }

    @Test
    public void theClosedScreenLeavesTheClient() {
        openM2();
        assertFalse(DeviceManager.getClient().connectStateListeners.isEmpty());
        destroyScreens();
        assertTrue(DeviceManager.getClient().connectStateListeners.isEmpty());
    }

    @Test
    public void albumCountsPicturesAndVideos() {
        M2AlbumActivity album = openAlbum();
        waitFor(() -> "2".equals(album.binding.tvCount2.getText().toString()));
        assertEquals("1", album.binding.tvCount.getText().toString());
    }
}
