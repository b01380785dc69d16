/*
 * Title-bar image action on the change-album screen that opens a bottom-sheet album dialog when
 * tapped. The dialog's click listener sends control back to the activity through
 * ChangeAlbumClickListener, which reloads the custom albums.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.baselibrary.dialog.BaseBottomSheetDialog;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.dialog.AlbumDialog;
import com.lorvalin.mic.databinding.DialogAlbumBinding;

public class AlbumDialogAction extends TitleBar.ImageAction {
    public final DangdangliChangeAlbumActivity activity;

    @Override
    public void performAction(View view) {
        DangdangliChangeAlbumActivity dangdangliChangeAlbumActivity = this.activity;
        BaseBottomSheetDialog<DialogAlbumBinding> albumDialog = new AlbumDialog(null);
        // Back presses and outside touches are both switched off for dismissal, so the sheet stays
        // up until one of its own controls acts.
        albumDialog.setCanceledOnBack(false);
        albumDialog.setCanceledOnTouchOutside(false);
        // The listener must be set before showDialog so that clicks on the shown sheet reach the
        // activity.
        albumDialog.setOnClickListener(new ChangeAlbumClickListener(dangdangliChangeAlbumActivity));
        albumDialog.showDialog(dangdangliChangeAlbumActivity.getSupportFragmentManager());
    }

    public AlbumDialogAction(DangdangliChangeAlbumActivity dangdangliChangeAlbumActivity, int i) {
        super(i);
        this.activity = dangdangliChangeAlbumActivity;
    }
}
