/*
 * Exercises the swipe menu on the rows of the four-note list and the multi-select delete mode. Pin
 * and collect change both the row badges and the stored note. Share sends the note's snapshot
 * through a chooser as a content URI. Delete removes the row, its day header when it was that
 * day's only note, and the files the note refers to, including pictures named inside its JSON
 * body. documentsFile creates the real files those paths need under the app's Documents folder.
 */
package com.lorvalin.mic.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteListBinding;
import com.lorvalin.mic.note.bean.EditorItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;

/**
 * A note row's actions (pin, collect, share, delete) and deleting a selection.
 */
public class NoteRowsTest extends NoteTestCase {

    /**
     * Creates an empty file under the app's external Documents directory, and fails if the file
     * already existed.
     */
    private File documentsFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Documents"), name);
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void pinningMovesANoteToTheTopAndCollectingMarksIt() {
        listWith4Notes();
        // Row 2 is Onion cells. After pinning, both pinned notes lead the list, with Onion cells
        // above Pollen.
        tap(rowView(2, R.id.iv_top));
        assertEquals("Onion cells", title(0));
        assertEquals("Pollen", title(1));
        assertEquals(View.VISIBLE, rowView(0, R.id.iv_item_top).getVisibility());

        tap(rowView(1, R.id.iv_collection));
        assertEquals(View.VISIBLE, rowView(1, R.id.iv_item_collection).getVisibility());
        // The collect flag is written to the database, not only drawn, as searchNote(1, "Pollen")
        // reads it back.
        assertTrue(DBManager.getInstance().searchNote(1, "Pollen").get(0).isCollection());
    }

    @Test
    public void aNoteIsSharedAsItsSnapshot() throws IOException {
        listWith4Notes();
        NoteEntity note = list.adapter.items.get(0).getNote();
        // Only the in-memory entity held by the adapter gets the snapshot path; the share works
        // from that entity.
        note.setSharePath(documentsFile("pollen.jpg").getPath());
        tap(rowView(0, R.id.iv_share));
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the file goes out as a URI
        // under the app's FileProvider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorvalin.mic.fileprovider", stream.getAuthority());
    }

    @Test
    public void deletingTheOnlyNoteOfADayTakesItsDayItsFilesAndPicturesAndRecounts() throws Exception {
        ActivityNoteListBinding b = listWith4Notes();
        // Row 5 is Moss spores, the only note of 10 Jan.
        NoteEntity spores = list.adapter.items.get(5).getNote();
        File picture = documentsFile("spores-picture.jpg");
        File body = documentsFile("spores.json");
        try (FileWriter out = new FileWriter(body)) {
            // The body is a JSON list of editor items; one item whose content is the picture's
            // path makes that picture a file the delete must also remove.
            out.write(new Gson().toJson(Collections.singletonList(new EditorItem(2, picture.getPath(), false, false))));
        }
        File shot = documentsFile("spores.jpg");
        spores.setNotePath(body.getPath());
        spores.setSharePath(shot.getPath());
        ((androidx.recyclerview.widget.RecyclerView) b.rvNote).scrollToPosition(5);
        tap(rowView(5, R.id.iv_delete));
        // Six rows become four, because the note and its now empty day header both go.
        assertEquals(4, list.adapter.items.size());
        assertEquals(3, DBManager.getInstance().getNoteCount());
        // The files are removed after the row, so the test waits until all three are gone.
        waitFor(() -> !body.exists() && !shot.exists() && !picture.exists());
        assertEquals("3 notes", b.tvNoteCount.getText().toString());
    }

    @Test
    public void aLongPressSelectsNotesToDeleteAndBackLeavesSelection() {
        ActivityNoteListBinding b = listWith4Notes();
        // A long press enters selection mode with the pressed row already selected.
        rowView(2, R.id.smContentView).performLongClick();
        assertEquals(View.VISIBLE, b.layEdit.getVisibility());
        assertEquals("1 selected", b.collapsing.getTitle().toString());
        tap(b.layAllSelect);
        // Select-all counts notes only (4), not day headers. A second tap clears the selection,
        // which disables delete.
        assertEquals("4 selected", b.collapsing.getTitle().toString());
        tap(b.layAllSelect);
        assertEquals("Select items", b.collapsing.getTitle().toString());
        assertFalse(b.layDelete.isEnabled());

        // In selection mode a tap toggles a row instead of opening it; row 3 is Moss leaf.
        tap(rowView(3, R.id.smContentView));
        tap(b.layDelete);
        assertEquals(3, DBManager.getInstance().getNoteCount());
        assertEquals("3 notes", b.tvNoteCount.getText().toString());

        // The first home tap only leaves selection mode; the second finishes the screen.
        tap(list.getTitleBar2().home);
        assertEquals(View.GONE, b.layEdit.getVisibility());
        assertFalse(list.isFinishing());
        tap(list.getTitleBar2().home);
        assertTrue(list.isFinishing());
    }
}
