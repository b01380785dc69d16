/*
 * Observable source that copies the media of the selected albums using
 * MediaFileUtils.copyMediaToAlbum, then emits 1 and completes. An exception thrown while copying
 * leaves subscribe, and RxJava delivers it as onError instead of completion.
 */
package album.ui.listener;

import app.media.MediaFileUtils;

import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;

import java.util.Iterator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AlbumLoader implements ObservableOnSubscribe {
    public final DangdangliAlbumActivity activity;

    public AlbumLoader(DangdangliAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        Iterator<AlbumEntity> it = this.activity.albumAdapter.getSelectedAlbums().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AlbumEntity next = it.next();
            // Album id 1 copies every media file and then leaves the loop. Selected albums after
            // it are skipped, while the ones before it have already been copied.
            if (next.getAlbumId() == 1) {
                MediaFileUtils.copyMediaToAlbum(this.activity, DBManager.getInstance().getAllMediaFile());
                break;
            }
            // Id 2 loads media of type 2, and id 3 loads media of type 1. Any other id loads the
            // media stored under that album id. For example, the selection [5, 3] copies album 5's
            // media first and then the type-1 media.
            MediaFileUtils.copyMediaToAlbum(this.activity, next.getAlbumId() == 2 ? DBManager.getInstance().getMediaByType(2) : next.getAlbumId() == 3 ? DBManager.getInstance().getMediaByType(1) : DBManager.getInstance().getMediaByAlbumId(next.getAlbumId()));
        }
        // The value 1 only signals that the work is done. It is emitted even when nothing was
        // selected.
        emitter.onNext(1);
        emitter.onComplete();
    }
}
