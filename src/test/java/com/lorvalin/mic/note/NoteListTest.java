/*
 * Checks the notes list built from the four notes the base class stores: the rows it lays out with
 * day headers, the search box that filters them, and the order dialog that regroups them and
 * stores its choice. Each test starts from listWith4Notes, which fills the database and opens the
 * list through the M1 screen. The tests then read rows by adapter position through title and
 * rowView. popup reaches views that sit in windows outside the activity.
 */
package com.lorvalin.mic.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteListBinding;
import com.lorvalin.mic.databinding.DialogOrderBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.note.bean.NoteItem;
import com.lorvalin.mic.note.dialog.OrderDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The notes list: days, search, order, opening a note, and the rows' swipe menu.
 */
public class NoteListTest extends NoteTestCase {

    /**
     * Searches every root window Robolectric's WindowManagerGlobal knows, so a view in a popup
     * (outside the activity's own tree) can be reached. The first root holding the id wins, and if
     * no root has it the test fails instead of getting null.
     */
    private View popup(int id) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(id);
            if (found != null) {
                assertTappable(found);
                return found;
            }
        }
        throw new AssertionError("no popup");
    }

    @Test
    public void notesListPinnedFirstThenByDayNewestFirst() {
        ActivityNoteListBinding b = listWith4Notes();
        assertEquals("4 notes", b.tvNoteCount.getText().toString());
        List<NoteItem> items = list.adapter.items;
        // Four notes give six rows, because day header rows (whose getNote is null) are mixed in:
        // one above the notes of 12 Jan and one above 10 Jan. Pinned Pollen comes first, with no
        // header above it.
        assertEquals(6, items.size());
        assertEquals("Pollen", title(0));
        assertNull(items.get(1).getNote());
        assertEquals("Onion cells", title(2));
        assertEquals("Moss leaf", title(3));
        assertNull(items.get(4).getNote());
        assertEquals("Moss spores", title(5));
        assertEquals("12 Jan 2024", ((android.widget.TextView) rowView(1, R.id.tv_date)).getText().toString());

        // Tapping the content part of the swipe row opens the editor, with the note entity itself
        // passed as the serializable EXTRA_NOTE.
        tap(rowView(2, R.id.smContentView));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DangdangliNoteEditorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Onion cells", ((NoteEntity) open.getSerializableExtra("EXTRA_NOTE")).getTitle());
    }

    @Test
    public void searchKeepsTheNotesWhoseTitleHasTheWord() {
        ActivityNoteListBinding b = listWith4Notes();
        b.etSearch.setText("moss");
        // The filtered result arrives later, so the test waits for the adapter's count instead of
        // asserting right after setText. The word "moss" keeps both "Moss leaf" and "Moss spores",
        // so the match ignores case.
        waitFor(() -> list.adapter.totalCount == 2);
        assertEquals("2 notes", b.tvNoteCount.getText().toString());
        // Rows 0 and 2 are day headers: the two matches were created on 12 and 10 January.
        assertEquals("Moss leaf", title(1));
        assertEquals("Moss spores", title(3));
    }

    @Test
    public void orderingByEditTimeRegroupsTheListAndIsKept() {
        listWith4Notes();
        tapTitleAction(list);
        tap(popup(R.id.btn_order));
        ShadowLooper.idleMainLooper();
        OrderDialog dialog = (OrderDialog) list.getSupportFragmentManager().getFragments().get(0);
        tap(((DialogOrderBinding) dialog.bindView).layEdit);
        // Edit-time ordering is stored under KEY_ORDER_TYPE as 2. The default of 1 passed to
        // decodeInt makes a missing value fail the assertion.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("KEY_ORDER_TYPE", 1));
        // By edit time, Moss spores (edited 13 Jan) gets its own day ahead of 12 Jan, where Onion
        // cells (14:00) precedes Moss leaf (9:00). Rows 1 and 3 are the day headers.
        assertEquals("Pollen", title(0));
        assertEquals("Moss spores", title(2));
        assertEquals("Onion cells", title(4));
        assertEquals("Moss leaf", title(5));

        // A fresh list screen reads the stored order, so the choice outlasts the screen that made
        // it.
        DangdangliNoteListActivity again = open(DangdangliNoteListActivity.class, null);
        assertEquals(2, again.orderType);
    }
}
