/*
 * Title-bar action that opens the album activity's rename dialog, passing null as the dialog's
 * argument.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;

public class AlbumTitleAction extends TitleBar.ImageAction {
    public final DangdangliAlbumActivity activity;

    @Override
    public void performAction(View view) {
        this.activity.showRenameDialog(null);
    }

    public AlbumTitleAction(DangdangliAlbumActivity dangdangliAlbumActivity, int i) {
        super(i);
        this.activity = dangdangliAlbumActivity;
    }
}
