/*
 * Finds where the editor's item list sits on screen and gives the list its own vertical position
 * as the base Y. Running it reads the activity's binding, so the binding must already be set.
 */
package app.note.ui;

import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.widget.RichRecyclerView;

public final class EditorLocationRunnable implements Runnable {
    public final DangdangliNoteEditorActivity editor;

    @Override
    public final void run() {
        int[] iArr = new int[2];
        RichRecyclerView richRecyclerView = ((ActivityNoteEditorBinding) this.editor.binding).rvEditor;
        // Index 0 receives the x coordinate and index 1 the y; only y is used.
        richRecyclerView.getLocationOnScreen(iArr);
        RichRecyclerView richRecyclerView2 = ((ActivityNoteEditorBinding) this.editor.binding).rvEditor;
        richRecyclerView2.setBaseY(iArr[1]);
    }

    public EditorLocationRunnable(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
