/*
 * Handles the popup's order button the same way as delete: forwards the clicked view to the
 * popup's current listener if one is set, then always dismisses the popup.
 */
package app.note.popup;

import android.view.View;

public final class OrderClickListener implements View.OnClickListener {
    public final NoteMorePopWindow popupWindow;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.popupWindow.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        this.popupWindow.dismiss();
    }

    public OrderClickListener(NoteMorePopWindow noteMorePopWindow) {
        this.popupWindow = noteMorePopWindow;
    }
}
