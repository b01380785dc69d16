/*
 * Album adapter listener that keeps the album activity given at construction; it declares no
 * methods.
 */
package app.device.callback.photo;

import com.lorvalin.mic.xht.activity.photo.DangdangliAlbumXhtActivity;
import com.lorvalin.mic.xht.adapter.AlbumXhtAdapter;

public class AlbumItemListener implements AlbumXhtAdapter.AlbumListener {
    public final DangdangliAlbumXhtActivity activity;

    public AlbumItemListener(DangdangliAlbumXhtActivity activity) {
        this.activity = activity;
    }
}
