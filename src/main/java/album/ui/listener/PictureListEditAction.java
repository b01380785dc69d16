/*
 * Title-bar action that flips the picture list's edit mode. It reads the current flag and passes
 * its inverse to setEditMode, which performs the change.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;

public class PictureListEditAction extends TitleBar.ImageAction {
    public final DangdangliPictureListActivity activity;

    @Override
    public void performAction(View view) {
        this.activity.setEditMode(!this.activity.editMode);
    }

    public PictureListEditAction(DangdangliPictureListActivity dangdangliPictureListActivity, int i) {
        super(i);
        this.activity = dangdangliPictureListActivity;
    }
}
