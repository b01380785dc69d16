/*
 * Title bar image action on the video list. Each press flips edit mode by passing the negated
 * editMode value to setEditMode.
 */
package app.album;

import android.view.View;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.m2.M2VideoListActivity;

public class VideoListToggleAction extends TitleBar.ImageAction {
    public final M2VideoListActivity activity;

    // 构造函数
    public VideoListToggleAction(M2VideoListActivity activity, int imageResId) {
        super(imageResId);
        this.activity = activity;
    }

    @Override
    public void performAction(View view) {
        // 获取当前编辑模式的状态并取反
        activity.setEditMode(!activity.editMode);
    }
}
