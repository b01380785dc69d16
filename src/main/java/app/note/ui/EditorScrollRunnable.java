/*
 * Scrolls the editor list so the row after the focused one is shown, unless that row is already
 * fully visible. It reads the adapter's focused position and the activity's layout manager, so
 * both must be set before it runs.
 */
package app.note.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;

public final class EditorScrollRunnable implements Runnable {
    public final DangdangliNoteEditorActivity editor;

    @Override
    public final void run() {
        DangdangliNoteEditorActivity dangdangliNoteEditorActivity = this.editor;
        // Example: focusedPosition 3 gives 4; if the last fully visible row is 3 the list scrolls
        // to 4, and at 4 or beyond nothing moves.
        int i2 = dangdangliNoteEditorActivity.adapter.focusedPosition + 1;
        LinearLayoutManager linearLayoutManager = dangdangliNoteEditorActivity.layoutManager;
        // Scroll so the item after the focused one becomes visible
        if (i2 > linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
            ((ActivityNoteEditorBinding) this.editor.binding).rvEditor.scrollToPosition(this.editor.adapter.focusedPosition + 1);
        }
    }

    public EditorScrollRunnable(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
