/*
 * Reloads the note list with the current search keyword when accept runs; SearchTextWatcher
 * subscribes it to a delay timer so it fires once typing pauses.
 */
package app.note.ui;

import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;

import io.reactivex.functions.Consumer;

public final class ListRefreshConsumer implements Consumer<Object> {
    public final DangdangliNoteListActivity activity;

    @Override
    public final void accept(Object obj) {
        DangdangliNoteListActivity dangdangliNoteListActivity = this.activity;
        // The emitted timer value is ignored; only the keyword stored on the activity matters.
        dangdangliNoteListActivity.loadNotes(dangdangliNoteListActivity.searchKeyword);
    }

    public ListRefreshConsumer(DangdangliNoteListActivity dangdangliNoteListActivity) {
        this.activity = dangdangliNoteListActivity;
    }
}
