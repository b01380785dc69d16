/*
 * Runs the same check and scroll as the editor's other scroll runnable: when the row after the
 * focused one lies past the last completely visible row, the list jumps to it.
 */
package app.note.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;

public final class EditorScrollTask implements Runnable {
    public final DangdangliNoteEditorActivity editor;

    @Override
    public final void run() {
        DangdangliNoteEditorActivity dangdangliNoteEditorActivity = this.editor;
        // With no focused row (focusedPosition -1) this is 0. That only exceeds the last visible
        // index when that index is -1, meaning no row is fully visible, and then the list scrolls
        // to position 0.
        int i2 = dangdangliNoteEditorActivity.adapter.focusedPosition + 1;
        LinearLayoutManager linearLayoutManager = dangdangliNoteEditorActivity.layoutManager;
        // Scroll so the item after the focused one becomes visible
        if (i2 > linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
            ((ActivityNoteEditorBinding) this.editor.binding).rvEditor.scrollToPosition(this.editor.adapter.focusedPosition + 1);
        }
    }

    public EditorScrollTask(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
