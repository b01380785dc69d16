/*
 * Registers the picture-selection activity as the picture adapter's selection listener; only the
 * constructor and the stored activity appear here.
 */
package app.note.ui;

import com.lorvalin.mic.note.activity.DangdangliSelectPictureActivity;
import com.lorvalin.mic.note.adapter.SelectPictureAdapter;

public final class SelectPictureListener implements SelectPictureAdapter.PictureSelectListener {
    public final DangdangliSelectPictureActivity editor;

    public SelectPictureListener(DangdangliSelectPictureActivity dangdangliSelectPictureActivity) {
        this.editor = dangdangliSelectPictureActivity;
    }
}
