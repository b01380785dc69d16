/*
 * Handles taps in the note list's more-menu. The delete button toggles the activity's edit mode,
 * and the order button opens a sort dialog whose option clicks go to ListTagClickListener.
 */
package app.note.ui;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.note.dialog.OrderDialog;

public final class ListActionClickListener implements View.OnClickListener {
    public final DangdangliNoteListActivity activity;

    @Override
    public final void onClick(View view) {
        final DangdangliNoteListActivity dangdangliNoteListActivity = this.activity;
        // Clicks from views with any other id fall through both branches and are ignored.
        if (view.getId() == R.id.btn_delete) {
            dangdangliNoteListActivity.setEditMode(!dangdangliNoteListActivity.editMode);
        } else if (view.getId() == R.id.btn_order) {
            OrderDialog orderDialog = new OrderDialog();
            // Back and outside touches both close the dialog without changing the order.
            orderDialog.setCanceledOnBack(true);
            orderDialog.setCanceledOnTouchOutside(true);
            orderDialog.setOnClickListener(new ListTagClickListener(dangdangliNoteListActivity));
            orderDialog.showDialog(dangdangliNoteListActivity.getSupportFragmentManager());
        }
    }

    public ListActionClickListener(DangdangliNoteListActivity dangdangliNoteListActivity) {
        this.activity = dangdangliNoteListActivity;
    }
}
