/*
 * Handles the popup's delete button: passes the clicked view to whatever listener the popup
 * currently holds, if one is set, then always dismisses the popup.
 */
package app.note.popup;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final NoteMorePopWindow popupWindow;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.popupWindow.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        this.popupWindow.dismiss();
    }

    public DeleteClickListener(NoteMorePopWindow noteMorePopWindow) {
        this.popupWindow = noteMorePopWindow;
    }
}
