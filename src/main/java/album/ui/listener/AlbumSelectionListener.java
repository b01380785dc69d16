/*
 * Updates the album screen's rename, delete and download controls and its title whenever the
 * adapter reports a selection count i and flag z. Each control's enabled state is set together
 * with its alpha, 1.0 when enabled and 0.5 when disabled.
 */
package album.ui.listener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.adapter.AlbumAdapter;

public class AlbumSelectionListener implements AlbumAdapter.AlbumSelectionListener {
    public final DangdangliAlbumActivity activity;

    public AlbumSelectionListener(DangdangliAlbumActivity dangdangliAlbumActivity) {
        this.activity = dangdangliAlbumActivity;
    }

    @Override // com.lorvalin.mic.album.adapter.AlbumAdapter.AlbumSelectionListener
    public void onSelectionChanged(int i, boolean z) {
        // Rename needs exactly one selected album with z false. A count of 2, or z true, disables
        // it.
        if (i == 1 && !z) {
            this.activity.binding.layRename.setEnabled(true);
            this.activity.binding.layRename.setAlpha(1.0f);
        } else {
            this.activity.binding.layRename.setEnabled(false);
            this.activity.binding.layRename.setAlpha(0.5f);
        }
        // Delete needs at least one selection and z false.
        if (i < 1 || z) {
            this.activity.binding.layDelete.setEnabled(false);
            this.activity.binding.layDelete.setAlpha(0.5f);
        } else {
            this.activity.binding.layDelete.setEnabled(true);
            this.activity.binding.layDelete.setAlpha(1.0f);
        }
        // Download ignores z and needs only a positive count. A count of 3 with z true leaves
        // download as the only enabled control.
        if (i > 0) {
            this.activity.binding.layDownload.setEnabled(true);
            this.activity.binding.layDownload.setAlpha(1.0f);
        } else {
            this.activity.binding.layDownload.setEnabled(false);
            this.activity.binding.layDownload.setAlpha(0.5f);
        }
        // Zero shows the none-selected title. Any other count is formatted into the select_count
        // string.
        if (i == 0) {
            this.activity.getTitleBar().setTitle(R.string.select_none);
        } else {
            this.activity.getTitleBar().setTitle(this.activity.getString(R.string.select_count, Integer.valueOf(i)));
        }
    }
}
