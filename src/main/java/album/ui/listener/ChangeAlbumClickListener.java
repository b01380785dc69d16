/*
 * Click handler given to the album dialog by AlbumDialogAction. A click on any view reloads the
 * change-album activity's custom albums.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;

public final class ChangeAlbumClickListener implements View.OnClickListener {
    public final DangdangliChangeAlbumActivity activity;

    public ChangeAlbumClickListener(DangdangliChangeAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.loadCustomAlbums();
    }
}
