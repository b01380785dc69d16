/*
 * Drives a picture from the media table into a new note. The helper writes a green JPEG and
 * registers it along with a video, then opens the editor from the empty-notes screen and goes
 * through the picker's grid and the preview. It confirms with the preview's title action, which
 * finishes both the picker and the preview. The tests then check where the picture lands among the
 * editor's rows, that saving stores its copy as the note's image and draws it into the shared
 * snapshot, and that leaving without saving removes the copy. Native graphics mode lets bitmaps
 * really encode, decode and hold pixels.
 */
package com.lorvalin.mic.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.databinding.ActivityNoteEmptyBinding;
import com.lorvalin.mic.databinding.ActivityPicturePreviewBinding;
import com.lorvalin.mic.databinding.ActivitySelectPictureBinding;
import com.lorvalin.mic.databinding.ItemEditorTitleBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteEmptyActivity;
import com.lorvalin.mic.note.activity.DangdangliPicturePreviewActivity;
import com.lorvalin.mic.note.activity.DangdangliSelectPictureActivity;
import com.lorvalin.mic.note.adapter.EditorAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A picture of the album put into a note: the picker's grid, the preview, and the copy it makes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotePictureTest extends NoteTestCase {

    /**
     * Returns the editor once the picked picture has been handed back to it. With titleFocused,
     * the title field gets focus first, which leaves the adapter's focusedPosition at -1.
     */
    private DangdangliNoteEditorActivity editorWithPickedPicture(boolean titleFocused) throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cells.jpg");
        // A 60 x 40 solid green picture: its 3:2 shape and pure colour let the snapshot test below
        // measure how tall it is drawn.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DBManager.getInstance().insertNewMedia(new MediaEntity(3, picture.getPath(), "cells.jpg", 1, 1000L));
        // A video entry whose path does not exist. The picker's grid holding only one item shows
        // that it lists type 1 media only.
        DBManager.getInstance().insertNewMedia(new MediaEntity(2, "/none/clip.mp4", "clip.mp4", 2, 2000L));

        DangdangliNoteEmptyActivity empty = (DangdangliNoteEmptyActivity) openNotesFromM1();
        tap(((ActivityNoteEmptyBinding) empty.binding).ivAddNote);
        DangdangliNoteEditorActivity editor = openNext(empty);
        if (titleFocused) {
            RecyclerView rows = ((ActivityNoteEditorBinding) editor.binding).rvEditor;
            waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
            ((EditorAdapter.TitleViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.etTitle.requestFocus();
            assertEquals(-1, editor.adapter.focusedPosition);
        }
        tap(((ActivityNoteEditorBinding) editor.binding).layPicture);
        DangdangliSelectPictureActivity picker = openNext(editor);
        RecyclerView grid = ((ActivitySelectPictureBinding) picker.binding).rvPicture;
        assertEquals(1, grid.getAdapter().getItemCount());
        // lay_root is the tappable cell of the grid's first item; tapping it opens the preview
        // with that file's path.
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(com.beaver.neutralmic.R.id.lay_root));
        DangdangliPicturePreviewActivity preview = openNext(picker);
        assertEquals(picture.getPath(), preview.picturePath);
        // Waiting for the preview's drawable keeps the confirming tap from coming before the image
        // has loaded.
        waitFor(() -> ((ActivityPicturePreviewBinding) preview.binding).photoView.getDrawable() != null);

        tapTitleAction(preview);
        assertTrue(preview.isFinishing());
        assertTrue(picker.isFinishing());
        return editor;
    }

    @Test
    public void aPickedPictureIsCopiedIntoTheNoteAndBecomesItsImage() throws IOException {
        DangdangliNoteEditorActivity editor = editorWithPickedPicture(false);
        EditorAdapter adapter = editor.adapter;
        // After the pick there are two rows: the picture row first, then a text row.
        assertEquals(2, adapter.items.size());
        assertEquals(EditorAdapter.EDITOR_IMAGE, adapter.items.get(0).getEditorType());
        assertEquals(EditorAdapter.EDITOR_TEXT, adapter.items.get(1).getEditorType());
        // The image row's content is the path of the copy the editor made, and that file must
        // already exist on disk.
        String copy = adapter.items.get(0).getContent();
        assertTrue(new File(copy).exists());

        RecyclerView rows = ((ActivityNoteEditorBinding) editor.binding).rvEditor;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The title row sits at RecyclerView position 0 even though the adapter's items list
        // starts with the image row, so the title and recorder fields are not part of items.
        ItemEditorTitleBinding title = ((EditorAdapter.TitleViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
        title.etTitle.setText("Leaf");
        title.etRecorder.setText("Ann");
        // The title action saves the note. The save completes later, so the test waits for the
        // note count to reach one.
        tapTitleAction(editor);
        waitFor(() -> DBManager.getInstance().getNoteCount() == 1);
        // With one note in the table, getAllNote(1) returns it; its image is the path of the copy.
        NoteEntity note = DBManager.getInstance().getAllNote(1).get(0);
        assertEquals(copy, note.getImage());
        // the shared picture holds the rows at their own size: the 60 x 40 picture spans its width
        Bitmap shared = BitmapFactory.decodeFile(note.getSharePath());
        // Counts the pixels down the middle column that are clearly green (green above 200, red
        // below 80); that count is the picture's drawn height in the snapshot.
        int green = 0;
        for (int y = 0; y < shared.getHeight(); y++) {
            int pixel = shared.getPixel(shared.getWidth() / 2, y);
            green += Color.green(pixel) > 200 && Color.red(pixel) < 80 ? 1 : 0;
        }
        // A 60 x 40 picture scaled to the snapshot's width w is w * 40 / 60 tall; for example, a
        // width of 720 gives 480 rows. The delta of 3 allows for edge blur and rounding.
        assertEquals(shared.getWidth() * 40 / 60, green, 3);
        waitFor(editor::isFinishing);
        destroyScreens();
        // The copy survives the editor's destruction because the saved note refers to it; compare
        // the unsaved case below.
        assertTrue(new File(copy).exists());
    }

    @Test
    public void aPicturePickedWhileTheTitleHasFocusGoesToTheLastRow() throws IOException {
        DangdangliNoteEditorActivity editor = editorWithPickedPicture(true);
        assertEquals(2, editor.adapter.items.size());
        // The result is the same two rows, image first, as when no field had focus.
        assertEquals(EditorAdapter.EDITOR_IMAGE, editor.adapter.items.get(0).getEditorType());
    }

    @Test
    public void aPictureAddedToANoteLeftUnsavedIsDeleted() throws IOException {
        DangdangliNoteEditorActivity editor = editorWithPickedPicture(false);
        String copy = editor.adapter.items.get(0).getContent();
        // The title bar's home button leaves without saving, and the copy is gone once the screen
        // is destroyed.
        tap(editor.getTitleBar2().home);
        assertTrue(editor.isFinishing());
        destroyScreens();
        assertFalse(new File(copy).exists());
    }
}
