/*
 * Runnable wrapper around refreshAlbums, so the album reload can be scheduled anywhere a Runnable
 * is accepted.
 */
package album.ui.listener;

import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;

public final class AlbumRefreshRunnable implements Runnable {
    public final DangdangliAlbumActivity activity;

    public AlbumRefreshRunnable(DangdangliAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.refreshAlbums();
    }
}
