/*
 * Title-bar action that toggles the album screen's edit mode.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;

public class AlbumEditAction extends TitleBar.ImageAction {
    public final DangdangliAlbumActivity activity;

    @Override
    public void performAction(View view) {
        DangdangliAlbumActivity dangdangliAlbumActivity = this.activity;
        // XOR with true flips the flag. updateEditMode runs afterwards so the screen reflects the
        // new value.
        dangdangliAlbumActivity.editMode ^= true;
        dangdangliAlbumActivity.updateEditMode();
    }

    public AlbumEditAction(DangdangliAlbumActivity dangdangliAlbumActivity, int i) {
        super(i);
        this.activity = dangdangliAlbumActivity;
    }
}
