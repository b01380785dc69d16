/*
 * Works the M2 picture screens against the camera set up in M2TestCase, where a.jpg and b.jpg of
 * one day appear under a single date row. Selection in edit mode drives delete, select-all and
 * saving to the phone's gallery, and the viewer saves and deletes the picture it shows. Deletes
 * are checked in the camera's folder on disk. Saves are counted as PNG files added to the gallery
 * folder, which may already hold files from earlier tests.
 */
package com.lorvalin.mic.m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.databinding.ActivityPictureListBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.media.MediaScanHelper;

/**
 * The camera's pictures: listed by day, selected, saved to the phone's gallery, deleted; one viewed,
 * saved and deleted from the viewer.
 */
public class M2PictureTest extends M2TestCase {

    private M2PictureListActivity openPictures(M2AlbumActivity album) {
        // layRoot2 is the album entry for pictures; layRoot leads to the videos.
        tap(album.binding.layRoot2);
        return next(album, M2PictureListActivity.class);
    }

    private static ActivityPictureListBinding b(M2PictureListActivity list) {
        // The activity exposes its binding under a general type, so it is cast to the picture list
        // layout.
        return (ActivityPictureListBinding) list.binding;
    }

    /** The PNG pictures in the phone's gallery folder (the device's pictures are saved as PNG). */
    private static File[] saved() {
        File[] files = new File(MediaScanHelper.galleryDir).listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles gives null when the folder does not exist yet, which counts as no saved
        // pictures.
        return files == null ? new File[0] : files;
    }

    @Test
    public void listsThePicturesByDayAndDeletesTheSelectedOne() {
        M2AlbumActivity album = openAlbum();
        M2PictureListActivity list = openPictures(album);
        // The three rows are one date row and the two pictures; a.jpg is a minute newer, so it is
        // the first picture row.
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(null, list.adapter.dateBeans.get(0).getMedia());
        assertEquals("/a.jpg", list.adapter.dateBeans.get(1).getMedia().path);

        // A long press enters edit mode and selects the pressed row, here a.jpg, which the delete
        // below removes.
        row(b(list).rvPicture, 1).findViewById(R.id.lay_root).performLongClick();
        assertTrue(list.editMode);
        tap(b(list).layDelete);
        confirm();
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertFalse(new File(media, "a.jpg").exists());
        assertTrue(new File(media, "b.jpg").exists());
        // The album's picture count follows the deletion, from 2 to 1.
        assertEquals("1", album.binding.tvCount2.getText().toString());
    }

    @Test
    public void selectAllTwiceClearsTheSelection() {
        M2PictureListActivity list = openPictures(openAlbum());
        row(b(list).rvPicture, 1).findViewById(R.id.lay_root).performLongClick();
        tap(b(list).layAllSelect);
        // The first tap selects both pictures, including the one already selected; the second
        // clears everything rather than going back to the long-pressed one.
        assertEquals(2, list.adapter.selectedFiles.size());
        assertTrue(b(list).layAllSelect.isSelected());
        tap(b(list).layAllSelect);
        assertEquals(0, list.adapter.selectedFiles.size());
    }

    @Test
    public void savesTheSelectedPicturesToTheGallery() {
        M2PictureListActivity list = openPictures(openAlbum());
        int before = saved().length;
        row(b(list).rvPicture, 1).findViewById(R.id.lay_root).performLongClick();
        tap(b(list).layAllSelect);
        tap(b(list).layShare);
        confirm();
        // Edit mode ends when saving is done, so that is the condition awaited.
        waitFor(() -> !list.editMode);
        assertEquals(before + 2, saved().length);
        assertTrue(saved()[0].length() > 0);
        // Each saved file is also handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved()[0].getPath()));
    }

    @Test
    public void viewsAPictureSavesItAndDeletesIt() {
        M2PictureListActivity list = openPictures(openAlbum());
        // Position 2 is b.jpg, the second and last picture, hence "2/2".
        tap(row(b(list).rvPicture, 2).findViewById(R.id.lay_root));
        M2PictureActivity viewer = next(list, M2PictureActivity.class);
        assertEquals("2/2", viewer.binding.tvNUm.getText().toString());
        assertEquals("/b.jpg", viewer.getCurrentFile().path);

        int before = saved().length;
        tap(viewer.binding.layShare);
        confirm();
        waitFor(() -> saved().length == before + 1);

        tap(viewer.binding.layDelete);
        confirm();
        waitFor(viewer::isFinishing);
        assertFalse(new File(media, "b.jpg").exists());
        // The list refreshes some time after the viewer closes, so the looper runs that long
        // before the count is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(2, list.adapter.getItemCount());
        // With a.jpg left, the list stays shown with two rows: the date row and one picture.
        assertEquals(View.VISIBLE, b(list).rvPicture.getVisibility());
    }
}
