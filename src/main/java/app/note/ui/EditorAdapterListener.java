/*
 * Holds the note editor activity as an editor-adapter callback; the class implements that callback
 * interface yet declares nothing beyond its constructor.
 */
package app.note.ui;

import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.adapter.EditorAdapter;

public final class EditorAdapterListener implements EditorAdapter.EditorCallback {
    public final DangdangliNoteEditorActivity editor;

    public EditorAdapterListener(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
