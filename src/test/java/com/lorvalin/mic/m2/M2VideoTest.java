package com.lorvalin.mic.m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.databinding.ActivityVideoListBinding;
import com.lorvalin.mic.m2.model.DownloadDialog;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/**
 * The camera's videos: listed by day, one played from the camera, downloaded as an AVI of the
 * frames the camera streams, and deleted.
 */
public class M2VideoTest extends M2TestCase {

    private M2VideoActivity openVideo() {
        M2AlbumActivity album = openAlbum();
        assertTappable(album.binding.layRoot);
        album.binding.layRoot.performClick();
        M2VideoListActivity list = next(album, M2VideoListActivity.class);
        ActivityVideoListBinding b = (ActivityVideoListBinding) list.binding;
        assertEquals(2, list.adapter.getItemCount());
        assertTappable(row(b.rvVideo, 1).findViewById(R.id.lay_root));
        row(b.rvVideo, 1).findViewById(R.id.lay_root).performClick();
        return next(list, M2VideoActivity.class);
    }

    @Test
    public void playsAVideoFromTheCamera() {
        M2VideoActivity video = openVideo();
        assertEquals("/v.avi", video.getCurrentFile().path);
        assertEquals("http://127.0.0.1:8080/v.avi", video.binding.jzVideo.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void downloadsTheVideoAsAnAviOfTheStreamedFrames() throws Exception {
        M2VideoActivity video = openVideo();
        assertTappable(video.binding.layShare);
        video.binding.layShare.performClick();
        confirm();
        video.getSupportFragmentManager().executePendingTransactions();
        DownloadDialog dialog = (DownloadDialog) video.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
        waitFor(() -> dialog.downloader != null && !dialog.isAdded());
        File avi = new File(dialog.downloader.getPath());
        byte[] bytes = Files.readAllBytes(avi.toPath());
        assertEquals("RIFF", new String(bytes, 0, 4));
        // 2 s at 10 frames a second: 20 frame chunks and their 20 index entries.
        assertEquals(40, new String(bytes, "ISO-8859-1").split("00dc", -1).length - 1);
    }

    @Test
    public void deletesTheVideo() {
        M2VideoActivity video = openVideo();
        assertTappable(video.binding.layDelete);
        video.binding.layDelete.performClick();
        confirm();
        waitFor(video::isFinishing);
        assertFalse(new File(media, "v.avi").exists());
        assertTrue(new File(media, "a.jpg").exists());
    }
}
