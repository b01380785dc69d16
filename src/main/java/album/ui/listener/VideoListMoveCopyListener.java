/*
 * Collects the selected videos from the video adapter and opens the change-album screen with them.
 * The move button sends mode 1 and the copy button sends mode 2.
 */
package album.ui.listener;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliVideoListActivity;
import com.lorvalin.mic.common.db.MediaEntity;

import java.util.ArrayList;

public final class VideoListMoveCopyListener implements View.OnClickListener {
    public final DangdangliVideoListActivity activity;

    public VideoListMoveCopyListener(DangdangliVideoListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DangdangliVideoListActivity activity = this.activity;
        ArrayList<MediaEntity> list = new ArrayList<>();
        // Values are read by index with valueAt, keeping selectedMedia's order. With no selection,
        // the screen still starts with an empty list.
        for (int i = 0; i < activity.videoAdapter.selectedMedia.size(); i++) {
            list.add(activity.videoAdapter.selectedMedia.valueAt(i));
        }
        // Any other view id does nothing after the list is built.
        if (view.getId() == R.id.btn_move) {
            DangdangliChangeAlbumActivity.start(activity, list, 1);
        } else if (view.getId() == R.id.btn_copy) {
            DangdangliChangeAlbumActivity.start(activity, list, 2);
        }
    }
}
