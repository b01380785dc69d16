/*
 * Timeout listener that NoteSaveAction attaches to its loading dialog; the constructor and
 * timeout() are both empty, so a timeout triggers nothing here.
 */
package app.note.ui;

import com.lorvalin.baselibrary.dialog.OnTimeoutListener;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;

public class EditorTimeoutListener implements OnTimeoutListener {
    public EditorTimeoutListener(DangdangliNoteEditorActivity activity) {
    }

    @Override
    public void timeout() {
    }
}
