package com.lorvalin.mic.album;

import static com.lorvalin.mic.album.PictureListTest.b;
import static com.lorvalin.mic.album.PictureListTest.next;
import static com.lorvalin.mic.album.PictureListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.media.AppUtils;
import app.media.MediaScanHelper;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliPictureActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The picture viewer: date, time and the picture; save, move and delete from there.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    @Test
    public void showsThePictureAndSavesMovesAndDeletesIt() throws Exception {
        long taken = System.currentTimeMillis();
        File file = Media.add(3, 1, "a.jpg", taken);
        MediaEntity entity = DBManager.getInstance().getAllMediaFile().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DangdangliPictureListActivity.class)
                .putExtra("EXTRA_ALBUM", DBManager.getInstance().getAllAlbum().get(2));
        DangdangliPictureListActivity list = Robolectric.buildActivity(DangdangliPictureListActivity.class, intent).setup().get();
        row(b(list).rvPicture, 1).findViewById(R.id.lay_root).performClick();
        DangdangliPictureActivity viewer = next(list, DangdangliPictureActivity.class);

        assertEquals(AppUtils.createDateFormat(viewer).format(new Date(taken)), viewer.binding.tvDate.getText().toString());
        assertTrue(viewer.binding.tvTime.getText().toString().matches("(AM|PM) \\d+:\\d\\d"));
        Media.await(() -> viewer.binding.photoView.getDrawable() != null);
        assertTrue(viewer.binding.photoView.getDrawable() != null);

        viewer.binding.layShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        assertTrue(new File(MediaScanHelper.galleryDir, "a.jpg").exists());

        viewer.binding.layMore.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_move).performClick();
        Intent move = shadowOf(viewer).getNextStartedActivity();
        assertEquals(1, move.getIntExtra("EXTRA_TYPE", 0));
        assertEquals(entity.getMediaId(), ((List<MediaEntity>) move.getSerializableExtra("EXTRA_MEDIA")).get(0).getMediaId());

        viewer.binding.layDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        assertFalse(file.exists());
        assertTrue(DBManager.getInstance().getAllMediaFile().isEmpty());
        assertTrue(viewer.isFinishing());
        assertEquals(0, list.adapter.getItemCount());
    }
}
