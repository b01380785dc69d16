/*
 * Keeps the picture list's title and bottom actions in step with the adapter's selection. The
 * select-all control mirrors z directly on every call. Share, delete and more are enabled together
 * whenever the count is non-zero, and are disabled at half alpha when it is zero.
 */
package album.ui.listener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.album.adapter.PictureAdapter;
import com.lorvalin.mic.databinding.ActivityPictureListBinding;

public class PictureSelectionListener implements PictureAdapter.PictureSelectionListener {
    public final DangdangliPictureListActivity activity;

    public PictureSelectionListener(DangdangliPictureListActivity dangdangliPictureListActivity) {
        this.activity = dangdangliPictureListActivity;
    }

    @Override // com.lorvalin.mic.album.adapter.PictureAdapter.PictureSelectionListener
    public void onSelectionChanged(int i, boolean z) {
        ((ActivityPictureListBinding) this.activity.binding).layAllSelect.setSelected(z);
        // At zero, the title shows none-selected and all three actions are disabled and dimmed.
        // The return skips the enabling code below.
        if (i == 0) {
            this.activity.getTitleBar().setTitle(R.string.select_none);
            ((ActivityPictureListBinding) this.activity.binding).layShare.setEnabled(false);
            ((ActivityPictureListBinding) this.activity.binding).layShare.setAlpha(0.5f);
            ((ActivityPictureListBinding) this.activity.binding).layDelete.setEnabled(false);
            ((ActivityPictureListBinding) this.activity.binding).layDelete.setAlpha(0.5f);
            ((ActivityPictureListBinding) this.activity.binding).layMore.setEnabled(false);
            ((ActivityPictureListBinding) this.activity.binding).layMore.setAlpha(0.5f);
            return;
        }
        // Any non-zero count, for example 4, is formatted into the select_count title, and all
        // three actions get back full alpha and their enabled state.
        this.activity.getTitleBar().setTitle(this.activity.getString(R.string.select_count, Integer.valueOf(i)));
        ((ActivityPictureListBinding) this.activity.binding).layShare.setEnabled(true);
        ((ActivityPictureListBinding) this.activity.binding).layShare.setAlpha(1.0f);
        ((ActivityPictureListBinding) this.activity.binding).layDelete.setEnabled(true);
        ((ActivityPictureListBinding) this.activity.binding).layDelete.setAlpha(1.0f);
        ((ActivityPictureListBinding) this.activity.binding).layMore.setEnabled(true);
        ((ActivityPictureListBinding) this.activity.binding).layMore.setAlpha(1.0f);
    }
}
