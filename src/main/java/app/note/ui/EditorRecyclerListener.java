/*
 * Registers the note editor activity as the item list's touch-focus listener; only the constructor
 * and the stored activity are declared here.
 */
package app.note.ui;

import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.widget.RichRecyclerView;

public final class EditorRecyclerListener implements RichRecyclerView.TouchFocusListener {
    public final DangdangliNoteEditorActivity editor;

    public EditorRecyclerListener(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
