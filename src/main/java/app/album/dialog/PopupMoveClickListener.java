/*
 * Move button handler, with the same order: the callback runs before dismiss, because dismissing
 * clears moreClickListener.
 */
package app.album.dialog;

import android.view.View;

public final class PopupMoveClickListener implements View.OnClickListener {
    public final MorePopupWindow popup;

    public PopupMoveClickListener(final MorePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (this.popup.moreClickListener != null) {
            this.popup.moreClickListener.onClick(v);
        }
        this.popup.dismiss();
    }
}
