/*
 * Collects the selected pictures from the list adapter and opens the change-album screen with
 * them. The move button sends mode 1 and the copy button sends mode 2.
 */
package album.ui.listener;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.common.db.MediaEntity;

import java.util.ArrayList;

public final class PictureListMoveCopyListener implements View.OnClickListener {
    public final DangdangliPictureListActivity activity;

    public PictureListMoveCopyListener(DangdangliPictureListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DangdangliPictureListActivity activity = this.activity;
        ArrayList<MediaEntity> list = new ArrayList<>();
        // Entries are read by index with valueAt, so they keep selectedMedia's own order. An empty
        // selection still starts the screen, with an empty list.
        for (int i = 0; i < activity.adapter.selectedMedia.size(); i++) {
            list.add(activity.adapter.selectedMedia.valueAt(i));
        }
        // Any other view id does nothing once the list is built.
        if (view.getId() == R.id.btn_move) {
            DangdangliChangeAlbumActivity.start(activity, list, 1);
        } else if (view.getId() == R.id.btn_copy) {
            DangdangliChangeAlbumActivity.start(activity, list, 2);
        }
    }
}
