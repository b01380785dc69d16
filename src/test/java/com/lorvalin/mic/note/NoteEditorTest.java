/*
 * Drives the note editor from the empty notes screen reached through M1. A new note needs a title
 * and then a recorder before it saves. Saving writes the note's text file and a share file and
 * opens the note list. Reopening a note saves only if it changed, and rows split and join on Enter
 * and backspace. In the editor's RecyclerView, position 0 is the title row, and position n+1 shows
 * entry n of the adapter's items list.
 */
package com.lorvalin.mic.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.databinding.ActivityNoteEmptyBinding;
import com.lorvalin.mic.databinding.ItemEditorTitleBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteEmptyActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.note.adapter.EditorAdapter;
import com.lorvalin.mic.note.widget.RichEditText;
import com.lorvalin.mic.note.widget.RichRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.media.MediaFileUtils;

/**
 * Writing a note: from the empty notes screen to a saved note, editing it, and its rows.
 */
public class NoteEditorTest extends NoteTestCase {

    private DangdangliNoteEditorActivity newNote() {
        // With no notes saved, the notes entry opens the empty screen, hence the cast.
        DangdangliNoteEmptyActivity empty = (DangdangliNoteEmptyActivity) openNotesFromM1();
        tap(((ActivityNoteEmptyBinding) empty.binding).ivAddNote);
        return openNext(empty);
    }

    private RichEditText row(DangdangliNoteEditorActivity editor, int position) {
        RichRecyclerView rows = ((ActivityNoteEditorBinding) editor.binding).rvEditor;
        // Only a row already laid out has a view holder, and only text rows are TextViewHolders,
        // so other positions fail here.
        return ((EditorAdapter.TextViewHolder) rows.findViewHolderForAdapterPosition(position)).binding.etContent;
    }

    private ItemEditorTitleBinding title(DangdangliNoteEditorActivity editor) {
        RichRecyclerView rows = ((ActivityNoteEditorBinding) editor.binding).rvEditor;
        // Position 0 is the title row.
        return ((EditorAdapter.TitleViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
    }

    @Test
    public void aNewNoteIsWrittenAndSavedFromTheEmptyScreen() {
        DangdangliNoteEmptyActivity empty = (DangdangliNoteEmptyActivity) openNotesFromM1();
        tap(((ActivityNoteEmptyBinding) empty.binding).ivAddNote);
        DangdangliNoteEditorActivity editor = openNext(empty);
        title(editor).etTitle.setText("Onion cells");
        title(editor).etRecorder.setText("Ann");
        row(editor, 1).setText("Stained with iodine");

        // The title bar's action saves the note; the save is awaited through the note count.
        tapTitleAction(editor);
        waitFor(() -> DBManager.getInstance().getNoteCount() == 1);
        // Both the empty screen and the editor close, and the note list is started in their place.
        assertTrue(empty.isFinishing());
        assertTrue(editor.isFinishing());
        assertEquals(DangdangliNoteListActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        NoteEntity saved = DBManager.getInstance().getAllNote(1).get(0);
        assertEquals("Onion cells", saved.getTitle());
        // The row text is stored in the file at notePath, and the share file must not be empty.
        assertTrue(MediaFileUtils.readFileToString(saved.getNotePath()).contains("Stained with iodine"));
        assertTrue(new File(saved.getSharePath()).length() > 0);
    }

    @Test
    public void aNoteNeedsATitleThenARecorder() {
        DangdangliNoteEditorActivity editor = newNote();
        // With nothing filled in, the title is asked for first, and the recorder only once a title
        // is set.
        tapTitleAction(editor);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message_tv);
        assertEquals("Please enter a title", toast.getText().toString());
        title(editor).etTitle.setText("Moss");
        tapTitleAction(editor);
        toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message_tv);
        assertEquals("Please enter the recorder", toast.getText().toString());
        assertFalse(editor.isFinishing());
        // Neither missing field lets the editor close or save.
        assertEquals(0, DBManager.getInstance().getNoteCount());
    }

    @Test
    public void aSavedNoteOpensWithItsRowsAndSavesOnlyWhenChanged() {
        DangdangliNoteEditorActivity editor = newNote();
        title(editor).etTitle.setText("Moss");
        title(editor).etRecorder.setText("Ann");
        row(editor, 1).setText("Spores");
        tapTitleAction(editor);
        waitFor(() -> DBManager.getInstance().getNoteCount() == 1);
        NoteEntity saved = DBManager.getInstance().getAllNote(1).get(0);
        // Kept to tell whether later saves rewrote the note.
        long editTime = saved.getEditTime();

        // Opening with EXTRA_NOTE loads the saved note's rows into a new editor.
        DangdangliNoteEditorActivity again = open(DangdangliNoteEditorActivity.class,
                new Intent().putExtra("EXTRA_NOTE", saved));
        assertEquals("Spores", row(again, 1).getText().toString());
        tapTitleAction(again);
        assertTrue(again.isFinishing());
        // With nothing changed, the action closes the editor without rewriting the note, so its
        // edit time stays.
        assertEquals(editTime, DBManager.getInstance().getAllNote(1).get(0).getEditTime());

        // The clock moves a minute so a new save cannot get the same edit time.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        DangdangliNoteEditorActivity third = open(DangdangliNoteEditorActivity.class,
                new Intent().putExtra("EXTRA_NOTE", saved));
        row(third, 1).setText("Spores, green");
        tapTitleAction(third);
        waitFor(third::isFinishing);
        List<NoteEntity> notes = DBManager.getInstance().getAllNote(1);
        // The change updates the one note instead of adding another.
        assertEquals(1, notes.size());
        assertTrue(MediaFileUtils.readFileToString(notes.get(0).getNotePath()).contains("Spores, green"));
        assertNotEquals(editTime, notes.get(0).getEditTime());
    }

    @Test
    public void enterSplitsARowAtTheCaretAndBackspaceAtItsStartJoinsItBack() {
        DangdangliNoteEditorActivity editor = newNote();
        RichEditText first = row(editor, 1);
        first.setText("leafcell");
        first.requestFocus();
        // Puts the caret between "leaf" and "cell".
        first.setSelection(4);
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter is sent as a down and an up; the split completes on the main looper, so it is
        // idled before the list is read.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        // The adapter's own list, read again after each change below.
        List<com.lorvalin.mic.note.bean.EditorItem> items = editor.adapter.items;
        assertEquals(2, items.size());
        assertEquals("leaf", items.get(0).getContent());
        assertEquals("cell", items.get(1).getContent());
        assertEquals(1, editor.adapter.focusedPosition);

        // backspace at the start of the first row keeps its text while another row follows
        row(editor, 1).requestFocus();
        row(editor, 1).setSelection(0);
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        ShadowLooper.idleMainLooper();
        assertEquals(2, items.size());
        assertEquals("leaf", items.get(0).getContent());
        row(editor, 2).requestFocus();

        // layList turns the focused row, "cell", into a checklist row.
        tap(((ActivityNoteEditorBinding) editor.binding).layList);
        ShadowLooper.idleMainLooper();
        assertTrue(items.get(1).isChecklist());
        row(editor, 2).setSelection(0);
        // The first backspace at the start of a checklist row only removes the checklist.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        ShadowLooper.idleMainLooper();
        assertFalse(items.get(1).isChecklist());
        // A second backspace at the start of the now plain row joins it to the row above, "leaf"
        // with "cell"; the list is read without idling the looper.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(1, items.size());
        assertEquals("leafcell", items.get(0).getContent());
    }
}
