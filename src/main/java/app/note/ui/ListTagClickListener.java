/*
 * Applies the sort order picked in the order dialog and reloads the note list with it, keeping the
 * current search keyword.
 */
package app.note.ui;

import android.view.View;

import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;

public final class ListTagClickListener implements View.OnClickListener {
    public final DangdangliNoteListActivity activity;

    @Override
    public final void onClick(View view) {
        DangdangliNoteListActivity dangdangliNoteListActivity = this.activity;
        // The clicked view's tag carries the chosen sort order
        dangdangliNoteListActivity.orderType = (Integer) view.getTag();
        // The tag must hold an Integer; any other type throws ClassCastException before the
        // reload.
        dangdangliNoteListActivity.loadNotes(dangdangliNoteListActivity.searchKeyword);
    }

    public ListTagClickListener(DangdangliNoteListActivity dangdangliNoteListActivity) {
        this.activity = dangdangliNoteListActivity;
    }
}
