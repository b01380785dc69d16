/*
 * Title-bar menu item for the picture list: each tap flips the activity's edit mode by passing the
 * negation of its public editMode field to setEditMode.
 */
package app.device.callback.photo;

import android.view.View;

import com.lorvalin.mic.util.TitleBarSelect;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;

/**
 * 编辑 模式
 */
public class PictureListTitleAction extends TitleBarSelect.MenuItem2 {
    public final DangdangliPictureListXhtActivity activity;
    public PictureListTitleAction(final DangdangliPictureListXhtActivity activity, int id) {
        super(id);
        this.activity = activity;
    }
    @Override
    public void performAction(View view) {
        final DangdangliPictureListXhtActivity activity = this.activity;

        activity.setEditMode(!activity.editMode);
    }
}
