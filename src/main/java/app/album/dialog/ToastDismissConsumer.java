/*
 * Rx consumer that closes the toast dialog fragment on any emission; a value that is not a Long
 * fails the cast, and dismissAllowingStateLoss also works after state is saved.
 */
package app.album.dialog;

import com.lorvalin.mic.album.dialog.ToastNoDoneDialogFragment;

public final class ToastDismissConsumer implements io.reactivex.functions.Consumer {
    public final ToastNoDoneDialogFragment fragment;

    public ToastDismissConsumer(final ToastNoDoneDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        Long aLong = (Long) t;
        this.fragment.dismissAllowingStateLoss();
    }
}
