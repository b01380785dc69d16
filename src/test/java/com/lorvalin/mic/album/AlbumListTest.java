/*
 * Exercises the album list screen against the real database and files. Albums and media are
 * inserted directly through DBManager and Media before the screen opens, and each action is then
 * driven through the screen's own controls. Long-pressing a row enters edit mode, which enables
 * the rename, delete and download controls. Results are checked both in the database and in the
 * rows the list shows, laid out tall enough that every row exists.
 */
package com.lorvalin.mic.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaFileUtils;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.dialog.AlbumDialog;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.databinding.DialogAlbumBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The album list: counts, create (emoji refused), rename, delete, export.
 */
public class AlbumListTest extends AppTestCase {
    /**
     * One timestamp per test, so all media added in a test fall on the same day.
     */
    private final long now = System.currentTimeMillis();

    private DangdangliAlbumActivity start() {
        return openAlbums();
    }

    private View row(DangdangliAlbumActivity a, int position) {
        RecyclerView list = a.binding.rvAlbum;
        list.measure(0, 0);
        // 4000 pixels is tall enough to attach every row these tests look at, so
        // findViewByPosition returns a view.
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private DialogAlbumBinding dialog(DangdangliAlbumActivity a) {
        // Idling attaches the dialog fragment, which is then taken as the screen's first fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogAlbumBinding) ((AlbumDialog) a.getSupportFragmentManager().getFragments().get(0)).bindView;
    }

    @Test
    public void listsAlbumsWithTheirCounts() throws Exception {
        Media.add(3, 1, "a.jpg", now);
        Media.add(3, 1, "b.jpg", now);
        Media.add(2, 2, "c.avi", now);
        // Trip is inserted after the three default albums, and the test expects it to get id 4,
        // the album d.jpg goes into.
        DBManager.getInstance().insertNewAlbum(new AlbumEntity("Trip", 2, 0));
        Media.add(4, 1, "d.jpg", now);
        DangdangliAlbumActivity a = start();
        // Row 0 counts every item, four here, zero-padded to two digits.
        assertEquals("04", text(row(a, 0), R.id.tv_count));
        assertEquals("Video", text(row(a, 1), R.id.tv_name));
        assertEquals("01", text(row(a, 1), R.id.tv_count));
        assertEquals("Photo", text(row(a, 2), R.id.tv_name));
        // Photo shows 03 though only a.jpg and b.jpg were put in album 3, so its count also
        // includes d.jpg, the picture placed in Trip.
        assertEquals("03", text(row(a, 2), R.id.tv_count));
        assertEquals("Trip", text(row(a, 3), R.id.tv_name));
        assertEquals("01", text(row(a, 3), R.id.tv_count));
    }

    @Test
    public void createsAnAlbumAndRefusesEmoji() {
        DangdangliAlbumActivity a = start();
        // The first title bar action opens the create dialog.
        tap(a.getTitleBar().actions.getChildAt(0));
        DialogAlbumBinding d = dialog(a);
        d.etName.setText("Trip \uD83D\uDE00");
        tap(d.btnConfirm);
        // A name holding an emoji is refused with a toast, and no album is stored. The dialog
        // stays shown, so the same binding is reused for the second try.
        assertTrue(ShadowToast.showedCustomToast("The name must not contain emoji", R.id.toast_message_tv));
        assertEquals(3, DBManager.getInstance().getAllAlbum().size());
        d.etName.setText("Trip");
        tap(d.btnConfirm);
        // The new album is stored after the three defaults, at index 3, and shown in row 3.
        assertEquals("Trip", DBManager.getInstance().getAllAlbum().get(3).getAlbumName());
        assertEquals("Trip", text(row(a, 3), R.id.tv_name));
    }

    @Test
    public void renamesTheSelectedAlbum() {
        DBManager.getInstance().insertNewAlbum(new AlbumEntity("Trip", 2, 0));
        DangdangliAlbumActivity a = start();
        // Long-pressing a custom album enters edit mode with it selected and enables rename.
        row(a, 3).findViewById(R.id.lay_root).performLongClick();
        assertTrue(a.editMode);
        assertTrue(a.binding.layRename.isEnabled());
        tap(a.binding.layRename);
        DialogAlbumBinding d = dialog(a);
        // The rename dialog starts with the album's current name.
        assertEquals("Trip", d.etName.getText().toString());
        d.etName.setText("Garden");
        tap(d.btnConfirm);
        assertEquals("Garden", DBManager.getInstance().getAllAlbum().get(3).getAlbumName());
        assertEquals("Garden", text(row(a, 3), R.id.tv_name));
    }

    @Test
    public void deletesAnAlbumWithItsMedia() throws Exception {
        DBManager.getInstance().insertNewAlbum(new AlbumEntity("Trip", 2, 0));
        File picture = Media.add(4, 1, "d.jpg", now);
        DangdangliAlbumActivity a = start();
        row(a, 3).findViewById(R.id.lay_root).performLongClick();
        tap(a.binding.layDelete);
        // Deletion finishes in posted work, so the main looper runs for 100 ms before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(3, DBManager.getInstance().getAllAlbum().size());
        // Deleting Trip also removes its media rows and the picture's file, and the total in row 0
        // falls to 00.
        assertTrue(DBManager.getInstance().getAllMediaFile().isEmpty());
        assertFalse(picture.exists());
        assertEquals(3, a.albumAdapter.getItemCount());
        assertEquals("00", text(row(a, 0), R.id.tv_count));
    }

    @Test
    public void exportsAlbumsToThePublicFolders() throws Exception {
        Media.add(3, 1, "a.jpg", now);
        Media.add(2, 2, "c.avi", now);
        // The public picture and movie folders must exist before the export runs.
        new File(MediaFileUtils.picturesPath).mkdirs();
        new File(MediaFileUtils.moviesPath).mkdirs();
        DangdangliAlbumActivity a = start();
        // Selecting the all-photos row exports pictures and videos together: a.jpg lands under the
        // pictures folder and c.avi under the movies folder.
        row(a, 0).findViewById(R.id.lay_root).performLongClick();
        tap(a.binding.layDownload);
        // Export runs off the main thread, and leaving edit mode marks its end.
        Media.await(() -> !a.editMode);
        assertTrue(new File(MediaFileUtils.picturesPath + "/Microscope/a.jpg").exists());
        assertTrue(new File(MediaFileUtils.moviesPath + "/Microscope/c.avi").exists());
        List<?> shown = a.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
    }
}
