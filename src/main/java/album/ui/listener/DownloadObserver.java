/*
 * Observer for a background job on the album screen in which only completion has an effect. On
 * completion it shows a success toast dialog and leaves edit mode. Errors, subscriptions and
 * emitted values are ignored.
 */
package album.ui.listener;

import android.os.Bundle;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.dialog.ToastNoDoneDialogFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DownloadObserver implements Observer {
    public final DangdangliAlbumActivity activity;

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public DownloadObserver(DangdangliAlbumActivity dangdangliAlbumActivity) {
        this.activity = dangdangliAlbumActivity;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onComplete() {
        // All UI work is skipped once the activity has been destroyed, so no dialog is attached to
        // a torn-down screen.
        if (!this.activity.destroyed) {
            String string = this.activity.getString(R.string.download_success);
            ToastNoDoneDialogFragment fragment = new ToastNoDoneDialogFragment();
            Bundle bundle = new Bundle();
            // The tip text reaches the fragment under the INTENT_TOAST_TIP argument key.
            bundle.putString("INTENT_TOAST_TIP", string);
            fragment.setArguments(bundle);
            fragment.showDialog(this.activity.getSupportFragmentManager());
            // The flag is cleared first and updateEditMode runs afterwards, the same order that
            // AlbumEditAction uses.
            this.activity.editMode = false;
            this.activity.updateEditMode();
        }
    }
}
