/*
 * Clears the popup's forwarded click listener whenever the popup closes, so a listener set for one
 * showing never fires during a later one.
 */
package app.note.popup;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final NoteMorePopWindow popupWindow;

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.popupWindow.clickListener = null;
    }

    public DismissListener(NoteMorePopWindow noteMorePopWindow) {
        this.popupWindow = noteMorePopWindow;
    }
}
