/*
 * Copy button handler: forwards the click to moreClickListener when one is set, then dismisses;
 * the forward must come first because dismissing clears it.
 */
package app.album.dialog;

import android.view.View;

public final class PopupItemClickListener implements View.OnClickListener {
    public final MorePopupWindow popup;

    public PopupItemClickListener(final MorePopupWindow popup) {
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
