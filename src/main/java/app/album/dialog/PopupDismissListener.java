/*
 * Clears the popup's moreClickListener on dismiss, so a callback from one showing is not reused at
 * the next.
 */
package app.album.dialog;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MorePopupWindow popup;

    @Override
    public final void onDismiss() {
        this.popup.moreClickListener = null;
    }

    public PopupDismissListener(final MorePopupWindow popup) {
        this.popup = popup;
    }
}
