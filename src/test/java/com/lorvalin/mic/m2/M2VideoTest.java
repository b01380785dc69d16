/*
 * Works the M2 video screens against the camera set up in M2TestCase. It covers the list of v.avi
 * under its date row, and playback of the camera's HTTP URL through JZMediaIjk with Robolectric's
 * MediaPlayer shadow. It also downloads videos and compares the saved AVI's frames with those
 * written, and it deletes a video. The download check reads the AVI's movi list directly, so it
 * compares every frame's bytes, not just the file size.
 */
package com.lorvalin.mic.m2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.utils.MyJzvdStd;
import com.lorvalin.mic.databinding.ActivityVideoListBinding;
import com.lorvalin.mic.jieli.util.JZMediaIjk;
import com.lorvalin.mic.m2.model.DownloadDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.Jzvd;

/**
 * The camera's videos: listed by day, one played from the camera, each downloaded as an AVI of its
 * own frames, which the camera streams, and deleted.
 */
public class M2VideoTest extends M2TestCase {

    private M2VideoListActivity openList() {
        M2AlbumActivity album = openAlbum();
        // layRoot is the album entry for videos.
        tap(album.binding.layRoot);
        return next(album, M2VideoListActivity.class);
    }

    private M2VideoActivity play(M2VideoListActivity list, int position) {
        tap(row(((ActivityVideoListBinding) list.binding).rvVideo, position).findViewById(R.id.lay_root));
        return next(list, M2VideoActivity.class);
    }

    private M2VideoActivity openVideo() {
        M2VideoListActivity list = openList();
        // The two rows are one date row and v.avi.
        assertEquals(2, list.adapter.getItemCount());
        return play(list, 1);
    }

    @Test
    public void playsAVideoFromTheCameraThroughIjkplayer() {
        String url = "http://127.0.0.1:8080/v.avi";
        // Twenty frames at 10 a second give 2000 ms, which the engine must later report as its
        // duration.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(videoFrames.size() * 100, 0);
        // Android's player tells when it shows the first frame, 1 ms in.
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        M2VideoActivity video = openVideo();
        MyJzvdStd player = video.binding.jzVideo;
        assertEquals("/v.avi", video.getCurrentFile().path);
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        JZMediaIjk engine = (JZMediaIjk) player.mediaInterface;
        // The window hands the player's view its surface, as a hardware-drawn one does.
        SurfaceTexture surface = new SurfaceTexture(0);
        player.textureView.setSurfaceTexture(surface);
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 608);
        // The engine starts once the surface is in. The player's state turns to playing only after
        // the rendering-start event, so the clock is moved 1 ms to fire it.
        waitFor(engine::isPlaying);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        waitFor(() -> player.state == Jzvd.STATE_PLAYING);
        assertEquals(videoFrames.size() * 100, engine.getDuration());
    }

    @Test
    public void twoVideosDownloadAsAvisOfTheirOwnFrames() throws Exception {
        Map<String, List<byte[]>> frames = new HashMap<>();
        frames.put("/v.avi", videoFrames);
        File other = new File(media, "w.avi");
        // w.avi has five frames starting from a different colour, so its frames differ from those
        // of v.avi.
        frames.put("/w.avi", writeVideo(other, 5, 0x90c060));
        // One second newer than v.avi, so both share the date row and the list has three rows.
        other.setLastModified(new File(media, "v.avi").lastModified() + 1000);
        M2VideoListActivity list = openList();
        assertEquals(3, list.adapter.getItemCount());
        for (int position = 1; position <= 2; position++) {
            M2VideoActivity video = play(list, position);
            tap(video.binding.layShare);
            confirm();
            // The dialog fragment is added by a pending transaction, and running it lets
            // findFragmentByTag find it.
            video.getSupportFragmentManager().executePendingTransactions();
            DownloadDialog dialog = (DownloadDialog) video.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
            // The download is done when a downloader exists and the dialog has gone.
            waitFor(() -> dialog.downloader != null && !dialog.isAdded());
            // Removing by the playing file's path pairs each download with its own frames whatever
            // order the rows are in, and the map ends empty only if both videos were downloaded.
            List<byte[]> expected = frames.remove(video.getCurrentFile().path);
            List<byte[]> downloaded = frames(Files.readAllBytes(new File(dialog.downloader.getPath()).toPath()));
            assertEquals(expected.size(), downloaded.size());
            for (int i = 0; i < expected.size(); i++) {
                assertArrayEquals(expected.get(i), downloaded.get(i));
            }
        }
        assertTrue(frames.isEmpty());
    }

    /** The JPEG frames of an MJPEG AVI: the video chunks (00dc) of its movi list, in order. */
    private static List<byte[]> frames(byte[] avi) {
        List<byte[]> frames = new ArrayList<>();
        ByteBuffer chunks = ByteBuffer.wrap(avi).order(ByteOrder.LITTLE_ENDIAN);
        // ISO-8859-1 maps each byte to one char, so the string index is the byte offset; +4 steps
        // past the "movi" tag to the first chunk.
        int at = new String(avi, StandardCharsets.ISO_8859_1).indexOf("movi") + 4;
        // Reading stops at the first chunk that is not a video chunk.
        while ("00dc".equals(new String(avi, at, 4, StandardCharsets.ISO_8859_1))) {
            int size = chunks.getInt(at + 4);
            frames.add(Arrays.copyOfRange(avi, at + 8, at + 8 + size));
            // Chunks are padded to an even length: a 5-byte frame takes 8+5+1 = 14 bytes, so the
            // next chunk starts 14 bytes later.
            at += 8 + size + (size & 1);
        }
        return frames;
    }

    @Test
    public void deletesTheVideo() {
        M2VideoActivity video = openVideo();
        tap(video.binding.layDelete);
        confirm();
        waitFor(video::isFinishing);
        assertFalse(new File(media, "v.avi").exists());
        // Only the video is deleted; the pictures stay.
        assertTrue(new File(media, "a.jpg").exists());
    }
}
