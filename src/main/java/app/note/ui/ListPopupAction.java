/*
 * Title-bar image action that opens the note list's more-menu popup just under the tapped icon and
 * sends its clicks to ListActionClickListener.
 */
package app.note.ui;

import android.view.View;

import app.media.DisplayUtil;
import app.note.popup.NoteMorePopWindow;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;

public class ListPopupAction extends TitleBar.ImageAction {
    public final DangdangliNoteListActivity activity;

    @Override
    public void performAction(View view) {
        final DangdangliNoteListActivity dangdangliNoteListActivity = this.activity;
        NoteMorePopWindow noteMorePopWindow = new NoteMorePopWindow(dangdangliNoteListActivity);
        int[] iArr = new int[2];
        // Example for the offsets below: with the view at x 900, a 400 px popup and dpToPx(28)
        // returning 84, the popup's x is 900 - 400 + 84 = 584; its y is the view's bottom edge
        // less dpToPx(8).
        view.getLocationOnScreen(iArr);
        // Shows the popup below the action, aligned to its right edge
        noteMorePopWindow.showAtLocation(view, 0, (iArr[0] - noteMorePopWindow.contentView.getMeasuredWidth()) + DisplayUtil.dpToPx(28), (iArr[1] + view.getHeight()) - DisplayUtil.dpToPx(8));
        // The click listener is set on the popup's public field after showAtLocation has been
        // called.
        noteMorePopWindow.clickListener = new ListActionClickListener(dangdangliNoteListActivity);
    }

    public ListPopupAction(DangdangliNoteListActivity dangdangliNoteListActivity, int i2) {
        super(i2);
        this.activity = dangdangliNoteListActivity;
    }
}
