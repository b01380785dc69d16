/*
 * Title-bar action that flips the video list's edit mode. It reads the current flag and passes its
 * inverse to setEditMode, which performs the change.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.activity.DangdangliVideoListActivity;

public class VideoListEditAction extends TitleBar.ImageAction {
    public final DangdangliVideoListActivity activity;

    @Override
    public void performAction(View view) {
        this.activity.setEditMode(!this.activity.editMode);
    }

    public VideoListEditAction(DangdangliVideoListActivity dangdangliVideoListActivity, int i) {
        super(i);
        this.activity = dangdangliVideoListActivity;
    }
}
