/*
 * Click handler on the video player screen that opens the change-album screen for the single media
 * item being shown. The move button sends mode 1 and the copy button sends mode 2.
 */
package album.ui.listener;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.activity.JzVideoActivity;
import com.lorvalin.mic.common.db.MediaEntity;

import java.util.ArrayList;

public final class JzVideoMoveCopyListener implements View.OnClickListener {
    public final JzVideoActivity activity;

    public JzVideoMoveCopyListener(JzVideoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JzVideoActivity activity = this.activity;
        ArrayList<MediaEntity> list = new ArrayList<>();
        list.add(activity.media);
        // The list is built before the id check. A click from any other view id starts nothing.
        if (view.getId() == R.id.btn_move) {
            DangdangliChangeAlbumActivity.start(activity, list, 1);
        } else if (view.getId() == R.id.btn_copy) {
            DangdangliChangeAlbumActivity.start(activity, list, 2);
        }
    }
}
