/*
 * Click handler for the album screen. Any click on the view it is set on reloads the activity's
 * albums through refreshAlbums.
 */
package album.ui.listener;

import android.view.View;

import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;

public final class AlbumClickListener implements View.OnClickListener {
    public final DangdangliAlbumActivity activity;

    public AlbumClickListener(DangdangliAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.refreshAlbums();
    }
}
