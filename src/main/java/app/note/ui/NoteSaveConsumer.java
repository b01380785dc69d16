/*
 * Finishes a save on the main thread once NoteSaveAction's snapshot bitmap arrives. It marks the
 * editor as saved, writes the bitmap through MediaFileUtils and keeps the returned path as the
 * note's share path. It then inserts or updates the note through DBManager, dismisses the loading
 * dialog and closes the editor.
 */
package app.note.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

import app.media.MediaFileUtils;

import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class NoteSaveConsumer implements Consumer<Object> {
    public final DangdangliNoteEditorActivity editor;

    @Override
    public final void accept(Object obj) {
        // The emitted value is the list image rendered by NoteSnapshotSubscriber.
        Bitmap bitmap = (Bitmap) obj;
        DangdangliNoteEditorActivity dangdangliNoteEditorActivity = this.editor;
        dangdangliNoteEditorActivity.saved = true;
        // The note's current share path and the bitmap go in, and whatever path saveBitmap returns
        // replaces the share path.
        String saveBitmap = MediaFileUtils.saveBitmap(dangdangliNoteEditorActivity, dangdangliNoteEditorActivity.note.getSharePath(), bitmap);
        this.editor.note.setSharePath(saveBitmap);
        // A new note is inserted and the list is opened; an existing one is updated
        if (this.editor.note.getNoteId() == 0) {
            // An id of 0 marks a note that has no database row yet.
            DBManager.getInstance().insertNewNote(this.editor.note);
            // The event is posted on the default EventBus before the list activity starts.
            EventBus.getDefault().post(new CommonEvent("EVENT_FINISH_EMPTY_ACTIVITY"));
            this.editor.startActivity(new Intent(this.editor, DangdangliNoteListActivity.class));
        } else {
            DBManager.getInstance().updateNote(this.editor.note);
        }
        DialogFragment dialogFragment = this.editor.loadingDialog;
        if (dialogFragment != null) {
            // dismissAllowingStateLoss lets the dialog close even after the activity's state has
            // been saved; a null dialog is skipped.
            dialogFragment.dismissAllowingStateLoss();
        }
        this.editor.finish();
    }

    public NoteSaveConsumer(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
