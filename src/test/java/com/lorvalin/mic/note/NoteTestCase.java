/*
 * Shared helpers for the note tests, which reach screens by tapping through the app and then
 * opening whatever activity the previous screen asked for. openNotesFromM1 and openNext chain
 * screens that way. addNote and at store notes with fixed January 2024 times. listWith4Notes
 * builds the standard list and keeps its screen in list, which title and rowView then read by
 * adapter position.
 */
package com.lorvalin.mic.note;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteListBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.note.bean.NoteItem;

import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/**
 * Reaches the notes as a user does, from the M1 screen's notes tile.
 */
public abstract class NoteTestCase extends AppTestCase {

    /**
     * Returns the empty-notes screen or the list, depending on whether any notes are stored, hence
     * the plain Activity return type.
     */
    protected Activity openNotesFromM1() {
        MainActivity m1 = open(MainActivity.class, null);
        tap(m1.binding.layNote);
        return openNext(m1);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Activity from) {
        // Robolectric records started activities without launching them; this takes the next
        // recorded intent and opens its class with it. An unknown class name fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first action the screen put on its title bar. */
    protected void tapTitleAction(BaseActivity<?> screen) {
        View action = screen.getTitleBar2().actions.getChildAt(0);
        tap(action);
    }

    protected NoteEntity addNote(String title, long created, long edited) {
        // Empty note and share paths leave the note without body or snapshot files.
        NoteEntity note = new NoteEntity(title, created, edited);
        note.setRecorder("Ann");
        note.setNotePath("");
        note.setSharePath("");
        DBManager.getInstance().insertNewNote(note);
        // The stored entity, carrying its database state, is found again by creation time, so
        // callers must give each note a distinct created value.
        List<NoteEntity> all = DBManager.getInstance().getAllNote(1);
        for (NoteEntity saved : all) {
            if (saved.getCreateTime() == created) {
                return saved;
            }
        }
        throw new AssertionError(title);
    }

    static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // Returns local-time millis for the given January 2024 day and hour; for example, at(12,
        // 14) is 12 Jan 2024 at 14:00.
        calendar.set(2024, Calendar.JANUARY, day, hour, 0, 0);
        return calendar.getTimeInMillis();
    }

    protected DangdangliNoteListActivity list;

    protected ActivityNoteListBinding listWith4Notes() {
        // Pollen is pinned after the insert, and updateNote writes the flag back. The times are
        // chosen so that creation days split the notes into 12 and 10 Jan, while edit days split
        // them into 13 and 12 Jan; the order test relies on that difference.
        NoteEntity pinned = addNote("Pollen", at(10, 8), at(12, 20));
        pinned.setTop(true);
        DBManager.getInstance().updateNote(pinned);
        addNote("Moss leaf", at(12, 9), at(12, 9));
        addNote("Onion cells", at(12, 14), at(12, 14));
        addNote("Moss spores", at(10, 16), at(13, 10));
        list = (DangdangliNoteListActivity) openNotesFromM1();
        return (ActivityNoteListBinding) list.binding;
    }

    protected String title(int row) {
        NoteItem item = list.adapter.items.get(row);
        // Header rows have no note, so they read as "day " followed by their time.
        return item.getNote() == null ? "day " + item.getTime() : item.getNote().getTitle();
    }

    protected View rowView(int position, int id) {
        RecyclerView rows = ((ActivityNoteListBinding) list.binding).rvNote;
        // Idles the main looper so pending layout binds the row before its view holder is looked
        // up.
        ShadowLooper.idleMainLooper();
        View view = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        assertTappable(view);
        return view;
    }
}
