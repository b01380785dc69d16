/*
 * Exercises the local video album. Two AVI records a day apart are listed under date rows, and one
 * is opened in the Jzvd-based player. A real MJPEG AVI made by the host's ffmpeg is then converted
 * to MP4 from the player's share dialog. The second test needs an ffmpeg binary at /usr/bin/ffmpeg
 * on the machine running the tests.
 */
package com.lorvalin.mic.album;

import static com.lorvalin.mic.album.PictureListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import app.album.dialog.VideoPlayDialog;
import app.media.AppUtils;

import cn.jzvd.Jzvd;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliVideoListActivity;
import com.lorvalin.mic.album.activity.JzVideoActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The video album: the list, playing a video, converting one to MP4.
 */
public class VideoTest extends AppTestCase {
    /**
     * One timestamp per test instance, shared by the records each test inserts.
     */
    private final long now = System.currentTimeMillis();

    @Test
    public void listsVideosByDayAndPlaysOne() throws Exception {
        File a = Media.add(2, 2, "a.avi", now);
        Media.add(2, 2, "b.avi", now - Media.DAY);
        DangdangliAlbumActivity albums = openAlbums();
        tap(row(albums.binding.rvAlbum, 1).findViewById(R.id.lay_root));
        DangdangliVideoListActivity list = next(albums, DangdangliVideoListActivity.class);
        // Two days with one video each make four rows, a date row before each video. Position 1
        // plays a.avi, so the newer day comes first, and position 2 is the second day's date row,
        // whose view type is 1.
        assertEquals(4, list.videoAdapter.getItemCount());
        assertEquals(1, list.videoAdapter.getItemViewType(2));
        tap(row(list.binding.rvVideo, 1).findViewById(R.id.lay_root));
        JzVideoActivity player = next(list, JzVideoActivity.class);
        assertEquals(a.getPath(), player.binding.jzVideo.jzDataSource.getCurrentUrl().toString());
        // The player is expected to be preparing the local file, and the test follows it no
        // further.
        assertEquals(Jzvd.STATE_PREPARING, player.binding.jzVideo.state);
    }

    @Test
    public void convertsAVideoToMp4() throws Exception {
        File avi = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.avi");
        // Generates one second of a 64x48 test pattern at 5 frames a second, encoded as MJPEG into
        // an AVI; -y overwrites any file left by an earlier run.
        Process ffmpeg = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=duration=1:size=64x48:rate=5", "-c:v", "mjpeg", avi.getPath()).inheritIO().start();
        // A non-zero exit means there is no input to convert, so the test stops here.
        assertEquals(0, ffmpeg.waitFor());
        DBManager.getInstance().insertNewMedia(new MediaEntity(2, avi.getPath(), "clip.avi", 2, now));
        // The record is read back from the database rather than passed as constructed, so the
        // player gets the stored entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzVideoActivity.class)
                .putExtra(JzVideoActivity.EXTRA_MEDIA, DBManager.getInstance().getMediaByType(2).get(0));
        JzVideoActivity player = open(JzVideoActivity.class, intent);
        tap(player.binding.layShare);
        VideoPlayDialog dialog = (VideoPlayDialog) ShadowDialog.getLatestDialog();
        tap(dialog.mp4Button);
        // The choice dialog closes at once, and the conversion then runs behind the player's
        // progress dialog, whose closing marks the end.
        assertFalse(dialog.isShowing());
        Media.await(() -> !player.progressDialog.isShowing());
        // The MP4 keeps the AVI's base name in the app's movies folder.
        File mp4 = new File(AppUtils.moviesDirPath, "clip.mp4");
        assertTrue(mp4.length() > 0);
        assertTrue(ShadowToast.showedCustomToast("Saved", R.id.toast_message_tv));
    }
}
