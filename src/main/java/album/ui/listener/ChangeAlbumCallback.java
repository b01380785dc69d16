/*
 * Implements the change-album adapter's listener while holding the change-album activity. It
 * declares no methods of its own.
 */
package album.ui.listener;

import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.album.adapter.ChangeAlbumAdapter;

public final class ChangeAlbumCallback implements ChangeAlbumAdapter.ChangeAlbumListener {
    public final DangdangliChangeAlbumActivity activity;

    public ChangeAlbumCallback(DangdangliChangeAlbumActivity activity) {
        this.activity = activity;
    }
}
