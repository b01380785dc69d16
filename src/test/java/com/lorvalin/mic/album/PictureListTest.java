/*
 * Tests the list of pictures in the Photo album, opened from the album list as a user would.
 * Pictures are grouped by day, so each day adds a date header before its pictures, and list
 * positions count these headers. A long press on a picture starts edit mode. The bottom bar then
 * saves or deletes the selection, or, through the More popup and the change-album screen, moves or
 * copies it to another album. Each action is checked in the database, on disk and in the list's
 * item count.
 */
package com.lorvalin.mic.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaScanHelper;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityPictureListBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The picture list of an album: by day, select, save to the gallery, delete, move and copy.
 */
public class PictureListTest extends AppTestCase {
    private final long now = System.currentTimeMillis();

    /**
     * Lays the list out 4000 pixels tall so every needed row is attached before it is looked up.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Opens the Photo album (position 2) from the album list. */
    private DangdangliPictureListActivity openPhotos() {
        DangdangliAlbumActivity albums = openAlbums();
        // Album row 2 is Photo, after All photos and Video.
        tap(row(albums.binding.rvAlbum, 2).findViewById(R.id.lay_root));
        return next(albums, DangdangliPictureListActivity.class);
    }

    static ActivityPictureListBinding b(DangdangliPictureListActivity list) {
        return (ActivityPictureListBinding) list.binding;
    }

    private static void selectAll(DangdangliPictureListActivity list) {
        // Position 1 is the first picture, after the first day's header; long-pressing it enters
        // edit mode before all-select is tapped.
        row(b(list).rvPicture, 1).findViewById(R.id.lay_root).performLongClick();
        tap(b(list).layAllSelect);
    }

    private static void confirm() {
        // Taps the confirm button of the most recently shown dialog; used after share and delete.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv));
    }

    private DangdangliChangeAlbumActivity moreThen(DangdangliPictureListActivity list, int button) {
        tap(b(list).layMore);
        // More opens a popup window; the move or copy button is found in its content and leads to
        // the change-album screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
        return next(list, DangdangliChangeAlbumActivity.class);
    }

    @Test
    public void listsByDayAndSavesTheSelectionToTheGallery() throws Exception {
        Media.add(3, 1, "a.jpg", now);
        // Dating b.jpg a day earlier puts the two pictures under different day headers.
        Media.add(3, 1, "b.jpg", now - Media.DAY);
        DangdangliPictureListActivity list = openPhotos();
        // Two days with one picture each give four items: header, picture, header, picture.
        assertEquals(4, list.adapter.getItemCount());
        assertEquals("Today", ((TextView) row(b(list).rvPicture, 0).findViewById(R.id.tv_date)).getText().toString());
        // Position 2, the start of the second day, has view type 1.
        assertEquals(1, list.adapter.getItemViewType(2));
        selectAll(list);
        assertTrue(list.editMode);
        assertEquals(2, list.adapter.getSelectedMedia().size());
        // In edit mode the title shows the selection count instead of the album name.
        assertEquals("2 selected", list.getTitleBar().title.getText().toString());
        tap(b(list).layShare);
        confirm();
        // After confirming, both selected files are in the gallery folder under their own names.
        assertTrue(new File(MediaScanHelper.galleryDir, "a.jpg").exists());
        assertTrue(new File(MediaScanHelper.galleryDir, "b.jpg").exists());
        // The home button leaves edit mode and puts the album name back in the title.
        tap(list.getTitleBar().home);
        assertFalse(list.editMode);
        assertEquals("Photo", list.getTitleBar().title.getText().toString());
    }

    @Test
    public void deletesTheSelectedPicture() throws Exception {
        File a = Media.add(3, 1, "a.jpg", now);
        Media.add(3, 1, "b.jpg", now - Media.DAY);
        DangdangliPictureListActivity list = openPhotos();
        // The picture at position 1 is a.jpg, the newer one, listed under Today.
        row(b(list).rvPicture, 1).findViewById(R.id.lay_root).performLongClick();
        tap(b(list).layDelete);
        confirm();
        assertFalse(a.exists());
        List<MediaEntity> left = DBManager.getInstance().getAllMediaFile();
        assertEquals(1, left.size());
        assertEquals("b.jpg", left.get(0).getFileName());
        // Only b.jpg remains, so the list holds one header and one picture.
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void movesTheSelectionToAnotherAlbum() throws Exception {
        // Trip, the only custom album, is expected to get id 4 and to be row 0 on the change-album
        // screen.
        DBManager.getInstance().insertNewAlbum(new AlbumEntity("Trip", 2, 0));
        Media.add(3, 1, "a.jpg", now);
        Media.add(3, 1, "b.jpg", now - Media.DAY);
        DangdangliPictureListActivity list = openPhotos();
        selectAll(list);
        DangdangliChangeAlbumActivity change = moreThen(list, R.id.btn_move);
        assertEquals("Move to", change.getTitleBar().title.getText().toString());
        // Choosing the target album moves the selection and closes the screen at once.
        tap(row(change.binding.rvAlbum, 0).findViewById(R.id.lay_root));
        assertTrue(change.isFinishing());
        assertEquals(2, DBManager.getInstance().getMediaByAlbumId(4).size());
        assertEquals(2, DBManager.getInstance().getCustomAlbum().get(0).getCount());
        // Album 4 now holds both pictures, its count matches, and the selection is cleared.
        assertEquals(0, list.adapter.getSelectedMedia().size());
    }

    @Test
    public void copiesTheSelectionAndSkipsAMissingFile() throws Exception {
        DBManager.getInstance().insertNewAlbum(new AlbumEntity("Trip", 2, 0));
        File a = Media.add(3, 1, "a.jpg", now);
        Media.add(3, 1, "b.jpg", now - Media.DAY);
        DangdangliPictureListActivity list = openPhotos();
        selectAll(list);
        // a.jpg's file is removed after selection but before copying, so the copy meets a missing
        // file.
        a.delete();
        DangdangliChangeAlbumActivity change = moreThen(list, R.id.btn_copy);
        tap(row(change.binding.rvAlbum, 0).findViewById(R.id.lay_root));
        List<MediaEntity> copies = DBManager.getInstance().getMediaByAlbumId(4);
        // Both selected items get a database row in album 4, making four media rows with the
        // originals, though only b.jpg has a file to copy.
        assertEquals(2, copies.size());
        assertEquals(4, DBManager.getInstance().getAllMediaFile().size());
        // The order of the copies is not fixed, so the copy of b.jpg is found by its file name.
        File copyOfB = new File(copies.get(copies.get(0).getFileName().equals("b.jpg") ? 0 : 1).getPath());
        // The file copy finishes off the main thread, so the test waits for the file before
        // reading it.
        Media.await(copyOfB::exists);
        // The content equals b.jpg's name, as Media.add wrote it, so the copy holds the original's
        // bytes.
        assertEquals("b.jpg", new String(java.nio.file.Files.readAllBytes(copyOfB.toPath())));
        // Six items match four pictures, originals and copies, under two day headers.
        assertEquals(6, list.adapter.getItemCount());
    }
}
