/*
 * Drives the local picture viewer from start to finish. One picture is added to the album's
 * database and to disk, then reached from the album screen through its picture list. The viewer is
 * checked for its date and time labels and its loaded image, then for saving to the gallery, the
 * move request and deletion. Each step taps a view and reads the next screen or the latest dialog
 * or popup, so the taps must run in this order.
 */
package com.lorvalin.mic.album;

import static com.lorvalin.mic.album.PictureListTest.b;
import static com.lorvalin.mic.album.PictureListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.media.AppUtils;
import app.media.MediaScanHelper;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The picture viewer: date, time and the picture; save, move and delete from there.
 */
public class PictureViewerTest extends AppTestCase {

    @Test
    public void showsThePictureAndSavesMovesAndDeletesIt() throws Exception {
        // The capture time is kept so the date label can be checked against the same time.
        long taken = System.currentTimeMillis();
        File file = Media.add(3, 1, "a.jpg", taken);
        MediaEntity entity = DBManager.getInstance().getAllMediaFile().get(0);
        DangdangliAlbumActivity albums = openAlbums();
        // Album row 2 leads to the picture list; row(...) lays the list out first so the row's
        // view exists.
        tap(row(albums.binding.rvAlbum, 2).findViewById(R.id.lay_root));
        DangdangliPictureListActivity list = next(albums, DangdangliPictureListActivity.class);
        tap(row(b(list).rvPicture, 1).findViewById(R.id.lay_root));
        DangdangliPictureActivity viewer = next(list, DangdangliPictureActivity.class);

        // Both sides use AppUtils.createDateFormat with the viewer as context, so the check
        // follows whatever format that gives in the test's locale.
        assertEquals(AppUtils.createDateFormat(viewer).format(new Date(taken)), viewer.binding.tvDate.getText().toString());
        // The time reads as a half-day marker before the hour and minutes, for example "PM 3:07".
        assertTrue(viewer.binding.tvTime.getText().toString().matches("(AM|PM) \\d+:\\d\\d"));
        // The image is loaded asynchronously, so the test polls for a drawable instead of reading
        // it at once.
        Media.await(() -> viewer.binding.photoView.getDrawable() != null);
        assertTrue(viewer.binding.photoView.getDrawable() != null);

        tap(viewer.binding.layShare);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv));
        // Saving copies the picture into the gallery folder under its own name.
        assertTrue(new File(MediaScanHelper.galleryDir, "a.jpg").exists());

        tap(viewer.binding.layMore);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_move));
        Intent move = shadowOf(viewer).getNextStartedActivity();
        assertEquals(1, move.getIntExtra("EXTRA_TYPE", 0));
        // The move screen receives the picture as a one-entry list, and the ids are compared
        // rather than the entities themselves.
        assertEquals(entity.getMediaId(), ((List<MediaEntity>) move.getSerializableExtra("EXTRA_MEDIA")).get(0).getMediaId());

        tap(viewer.binding.layDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv));
        // Deleting removes the file and the database row and closes the viewer, and the list
        // behind it is already empty while it stays open.
        assertFalse(file.exists());
        assertTrue(DBManager.getInstance().getAllMediaFile().isEmpty());
        assertTrue(viewer.isFinishing());
        assertEquals(0, list.adapter.getItemCount());
    }
}
