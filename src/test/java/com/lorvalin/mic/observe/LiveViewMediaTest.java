/*
 * Opens the live view against the peer and checks what its snapshot and record buttons store in
 * the media table and on disk. The snapshot test decodes the saved picture. The recording test
 * installs a pass-through encoder, so the file's bytes are the raw frames and can be checked by
 * size and sample values. clearCodecs removes that encoder after every test.
 */
package com.lorvalin.mic.observe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * What the live view keeps: a snapshot as a picture of the album, a recording as a video of it.
 */
public class LiveViewMediaTest extends ObserveTestCase {
    /**
     * One 640 x 480 NV12 frame: 307200 luma bytes plus half as many interleaved chroma bytes,
     * 460800 in all.
     */
    private static final int NV12_FRAME = 640 * 480 * 3 / 2;

    @After
    public void clearCodecs() {
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void aSnapshotIsSavedAsAPictureOfTheAlbum() throws Exception {
        DangdangliObserveActivity live = openLiveView();
        tap(live.binding.ivScreenshot);
        List<MediaEntity> pictures = DBManager.getInstance().getMediaByType(1);
        assertEquals(1, pictures.size());
        assertEquals(1, pictures.get(0).getAlbumId());
        Bitmap saved = BitmapFactory.decodeFile(pictures.get(0).getPath());
        // The snapshot is saved at the stream's full 640 x 480.
        assertEquals(640, saved.getWidth());
        assertEquals(480, saved.getHeight());
    }

    /**
     * Robolectric's MediaCodec is a fake whose default buffers (512 bytes) can't take a frame; the
     * test gives it an AVC encoder that passes the encoder's YUV input through, and Robolectric's
     * MediaMuxer writes the samples as they come, so the file holds the frames in NV12.
     */
    @Test
    public void aRecordingIsSavedAsAVideoOfTheAlbum() throws Exception {
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(NV12_FRAME, NV12_FRAME,
                (in, out) -> out.put(in)));
        DangdangliObserveActivity live = openLiveView();
        tap(live.binding.ivRecord);
        assertEquals(View.VISIBLE, live.binding.layRecord.getVisibility());
        // Waiting until the timer reads one second lets frames reach the encoder before recording
        // stops.
        waitFor(() -> live.binding.tvTime.getText().toString().equals("00:00:01"));
        tap(live.binding.ivRecord);
        assertEquals(View.GONE, live.binding.layRecord.getVisibility());
        List<MediaEntity> videos = DBManager.getInstance().getMediaByType(2);
        assertEquals(1, videos.size());
        File video = new File(videos.get(0).getPath());
        waitFor(video::exists);
        assertTrue(video.length() >= NV12_FRAME);
        // The file must hold a whole number of frames, so no partial frame may remain.
        assertEquals(0, video.length() % NV12_FRAME);
        byte[] luma = new byte[640];
        try (FileInputStream in = new FileInputStream(video)) {
            assertEquals(640, in.read(luma));
        }
        // The first 640 bytes are the first luma row. The BT.601 studio-range luma of rgb(40, 160,
        // 220) is 0.257*40 + 0.504*160 + 0.098*220 + 16, about 128.
        assertTrue(Math.abs((luma[320] & 0xFF) - 128) < 8);
        // No TEMP_-prefixed file may remain beside the finished video.
        assertFalse(new File(video.getParent(), "TEMP_" + video.getName()).exists());
    }
}
