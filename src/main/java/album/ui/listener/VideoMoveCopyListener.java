/*
 * Click handler on the single-video screen that wraps the current media item in a one-element list
 * and opens the change-album screen with it.
 */
package album.ui.listener;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliVideoActivity;
import com.lorvalin.mic.common.db.MediaEntity;

import java.util.ArrayList;

public final class VideoMoveCopyListener implements View.OnClickListener {
    public final DangdangliVideoActivity activity;

    public VideoMoveCopyListener(DangdangliVideoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DangdangliVideoActivity activity = this.activity;
        ArrayList<MediaEntity> list = new ArrayList<>();
        list.add(activity.media);
        // Mode 1 is sent for move and mode 2 for copy. Clicks from other view ids start nothing.
        if (view.getId() == R.id.btn_move) {
            DangdangliChangeAlbumActivity.start(activity, list, 1);
        } else if (view.getId() == R.id.btn_copy) {
            DangdangliChangeAlbumActivity.start(activity, list, 2);
        }
    }
}
