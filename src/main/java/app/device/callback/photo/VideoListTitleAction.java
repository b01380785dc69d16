/*
 * Title-bar menu item for the video list: each tap flips the activity's edit mode by passing the
 * negation of its public editMode field to setEditMode.
 */
package app.device.callback.photo;

import android.view.View;

import com.lorvalin.mic.util.TitleBarSelect;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoListXtActivity;

/**
 * 编辑 模式
 */
public class VideoListTitleAction extends TitleBarSelect.MenuItem2 {
    public final DangdangliVideoListXtActivity activity;
    public VideoListTitleAction(final DangdangliVideoListXtActivity activity, int id) {
        super(id);
        this.activity = activity;
    }
    @Override
    public void performAction(View view) {
        final DangdangliVideoListXtActivity activity = this.activity;

        activity.setEditMode(!activity.editMode);
    }
}
