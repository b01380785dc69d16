/*
 * Validates and saves the note open in the editor when its title-bar action is tapped. An empty
 * title or recorder only shows an error toast, and a note whose items and fields match the JSON
 * snapshots kept by the activity just closes the editor. Otherwise it clears focus, shows a
 * loading dialog, stamps the edit time, writes the items as JSON to the note's file or a new one,
 * and sets the note's image. NoteSnapshotSubscriber then renders the list on an io thread, and
 * NoteSaveConsumer gets that bitmap on the main thread to store the note and close the editor.
 */
package app.note.ui;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.media.ToastHelper2;

import com.beaver.neutralmic.R;
import com.google.gson.Gson;
import com.lorvalin.baselibrary.dialog.LoadingDialog;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.bean.EditorItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class NoteSaveAction extends TitleBar.ImageAction {
    public final DangdangliNoteEditorActivity editor;

    @Override
    public void performAction(View view) {
        DangdangliNoteEditorActivity editor = this.editor;
        // The title is checked before the recorder; TextUtils.isEmpty treats null and an empty
        // string alike, so either one stops the save.
        if (TextUtils.isEmpty(editor.note.getTitle())) {
            ToastHelper2.showErrorToast(editor, editor.getString(R.string.please_enter_title));
        } else if (TextUtils.isEmpty(editor.note.getRecorder())) {
            ToastHelper2.showErrorToast(editor, editor.getString(R.string.please_enter_recorder));
        } else {
            List<EditorItem> items = editor.adapter.items;
            // This JSON is used both for the change check and as the exact content written to the
            // file below.
            String itemsJson = new Gson().toJson(items);
            // The note JSON is taken before setEditTime runs further down, so the new edit time
            // alone never counts as a change.
            String noteJson = new Gson().toJson(editor.note);
            // Only save when the items or the note changed since the editor was opened
            if (!editor.savedItemsJson.equals(itemsJson) || !editor.noteEntityJson.equals(noteJson)) {
                // -1 marks no focused row, and focus moves to the list container, away from any
                // item view.
                editor.adapter.focusedPosition = -1;
                ((ActivityNoteEditorBinding) editor.binding).layList.setFocusable(true);
                ((ActivityNoteEditorBinding) editor.binding).layList.setFocusableInTouchMode(true);
                ((ActivityNoteEditorBinding) editor.binding).layList.requestFocus();
                // The dialog is stored on the activity so NoteSaveConsumer can dismiss it once
                // saving ends.
                LoadingDialog loadingDialog = new LoadingDialog();
                editor.loadingDialog = loadingDialog;
                loadingDialog.setTimeoutListener(new EditorTimeoutListener(editor));
                editor.loadingDialog.showDialog(editor.getSupportFragmentManager());
                editor.note.setEditTime(System.currentTimeMillis());
                String notePath = editor.note.getNotePath();
                File file;
                // A note with no path gets a new file in the app's external documents folder,
                // named from the current time in milliseconds, such as 12345.json.
                if (TextUtils.isEmpty(notePath)) {
                    String documentsPath = editor.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    String fileName = System.currentTimeMillis() + ".json";
                    file = new File(documentsPath, fileName);
                } else {
                    file = new File(notePath);
                }
                // Any existing file at that path is removed before the stream recreates it.
                if (file.exists()) {
                    file.delete();
                }
                // Writes the items as JSON; an empty path marks a failed write
                String savedPath;
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(file);
                    // getBytes encodes with the platform default charset.
                    stream.write(itemsJson.getBytes());
                    stream.flush();
                    savedPath = file.getAbsolutePath();
                } catch (IOException e) {
                    ToastHelper2.showErrorToast(editor, e.toString());
                    // A failed write shows the exception text and leaves the path empty, yet the
                    // save goes on to the image, snapshot and database steps.
                    savedPath = "";
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The path is set after both success and failure; after a failed write, the empty
                // path makes the next save choose a new timestamped file.
                editor.note.setNotePath(savedPath);
                // The first picture item becomes the note's image
                editor.note.setImage("");
                // The image was emptied just above, so a note with no type-2 item keeps an empty
                // image; the loop stops at the first match.
                for (EditorItem item : items) {
                    if (item.getEditorType() == 2) {
                        editor.note.setImage(item.getContent());
                        break;
                    }
                }
                NoteSnapshotSubscriber snapshotSubscriber = new NoteSnapshotSubscriber(editor);
                // The snapshot is built on the io scheduler and delivered on the main thread; the
                // error consumer only shows a toast with the error text.
                Observable.create(snapshotSubscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NoteSaveConsumer(editor), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastHelper2.showErrorToast(editor, throwable.toString());
                            }
                        });
            } else {
                // Nothing changed, so the editor closes without writing a file or showing the
                // dialog.
                editor.finish();
            }
        }
    }

    public NoteSaveAction(DangdangliNoteEditorActivity dangdangliNoteEditorActivity, int i2) {
        super(i2);
        this.editor = dangdangliNoteEditorActivity;
    }
}
