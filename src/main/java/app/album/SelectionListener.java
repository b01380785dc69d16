/*
 * Mirrors the adapter's selection state onto the picture list screen: the select-all control, the
 * title, and the share and delete buttons. The adapter calls onSelectionChanged with the number of
 * selected items and whether every item is selected.
 */
package app.album;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityPictureListBinding;
import com.lorvalin.mic.m2.M2PictureListActivity;
import com.lorvalin.mic.m2.adapter.M2PictureAdapter;

public class SelectionListener
        implements M2PictureAdapter.SelectionListener
{
    public final M2PictureListActivity activity;


    public SelectionListener(M2PictureListActivity m2PictureListActivity) {
        activity = m2PictureListActivity;
    }

    public void onSelectionChanged(int selected, boolean isAllSelected) {
        BaseActivity activity = this.activity;
        ((ActivityPictureListBinding) activity.binding).layAllSelect.setSelected(isAllSelected);
        // With nothing selected, share and delete are disabled and dimmed to half opacity so they
        // cannot act on an empty selection.
        if (selected == 0) {
            this.activity.getTitleBar().setTitle(R.string.select_none);
            ((ActivityPictureListBinding) this.activity.binding).layShare.setEnabled(false);
            ((ActivityPictureListBinding) this.activity.binding).layShare.setAlpha(0.5f);
            ((ActivityPictureListBinding) this.activity.binding).layDelete.setEnabled(false);
            ((ActivityPictureListBinding) this.activity.binding).layDelete.setAlpha(0.5f);
        } else {
            // The title is the select_count string filled with the count, so 3 selected items fill
            // it with 3. Both buttons go back to enabled at full opacity.
            this.activity.getTitleBar().setTitle(this.activity.getString(R.string.select_count, new Object[]{selected}));
            ((ActivityPictureListBinding) this.activity.binding).layShare.setEnabled(true);
            ((ActivityPictureListBinding) this.activity.binding).layShare.setAlpha(1.0f);
            ((ActivityPictureListBinding) this.activity.binding).layDelete.setEnabled(true);
            ((ActivityPictureListBinding) this.activity.binding).layDelete.setAlpha(1.0f);
        }
    }
}
