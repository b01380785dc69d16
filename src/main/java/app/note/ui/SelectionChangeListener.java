/*
 * Updates the note list's selection header and delete control whenever the adapter reports a
 * change in the selected notes. The all-select control mirrors the flag it receives, and the title
 * shows either the no-selection text or the selected count.
 */
package app.note.ui;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityNoteListBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.note.adapter.NoteAdapter;

public class SelectionChangeListener implements NoteAdapter.NoteListener {
    public final DangdangliNoteListActivity activity;

    public SelectionChangeListener(DangdangliNoteListActivity activity) {
        this.activity = activity;
    }

    /**
     * i is the number of selected notes and z the all-selected flag. Example: i = 3 formats
     * select_count with 3 and enables delete at full opacity; i = 0 shows select_none and dims
     * delete to half opacity.
     */
    @Override
    public void updateSelection(int i, boolean z) {
        BaseActivity baseActivity = this.activity;
        ((ActivityNoteListBinding) baseActivity.binding).layAllSelect.setSelected(z);
        // Deleting is only enabled while at least one note is selected
        if (i == 0) {
            ((ActivityNoteListBinding) this.activity.binding).collapsing.setTitle(this.activity.getString(R.string.select_none));
            ((ActivityNoteListBinding) this.activity.binding).layDelete.setEnabled(false);
            ((ActivityNoteListBinding) this.activity.binding).layDelete.setAlpha(0.5f);
            // Returning here keeps the enabling steps below from running when nothing is selected.
            return;
        }
        ((ActivityNoteListBinding) this.activity.binding).collapsing.setTitle(this.activity.getString(R.string.select_count, new Object[]{Integer.valueOf(i)}));
        ((ActivityNoteListBinding) this.activity.binding).layDelete.setEnabled(true);
        ((ActivityNoteListBinding) this.activity.binding).layDelete.setAlpha(1.0f);
    }
}
