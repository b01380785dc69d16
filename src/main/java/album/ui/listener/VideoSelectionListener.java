/*
 * Keeps the video list's bottom bar in step with the adapter's selection. The select-all toggle
 * mirrors allSelectedAvailable, the title shows the selected count, and share, delete and more are
 * enabled only while at least one video is selected.
 */
package album.ui.listener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliVideoListActivity;
import com.lorvalin.mic.album.adapter.VideoAdapter;

public class VideoSelectionListener implements VideoAdapter.SelectionListener {
    public final DangdangliVideoListActivity activity;

    public VideoSelectionListener(DangdangliVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selectedCount, boolean allSelectedAvailable) {
        int requestNone = DangdangliVideoListActivity.REQUEST_NONE;
        activity.binding.layAllSelect.setSelected(allSelectedAvailable);
        // With nothing selected, the three actions are disabled and drawn at half opacity. Any
        // count from 1 up restores them; for example, 3 selected formats select_count with 3.
        if (selectedCount == 0) {
            activity.getTitleBar2().setTitle(R.string.select_none);
            activity.binding.layShare.setEnabled(false);
            activity.binding.layShare.setAlpha(0.5f);
            activity.binding.layDelete.setEnabled(false);
            activity.binding.layDelete.setAlpha(0.5f);
            activity.binding.layMore.setEnabled(false);
            activity.binding.layMore.setAlpha(0.5f);
        } else {
            activity.getTitleBar2().setTitle(activity.getString(R.string.select_count, selectedCount));
            activity.binding.layShare.setEnabled(true);
            activity.binding.layShare.setAlpha(1.0f);
            activity.binding.layDelete.setEnabled(true);
            activity.binding.layDelete.setAlpha(1.0f);
            activity.binding.layMore.setEnabled(true);
            activity.binding.layMore.setAlpha(1.0f);
        }
    }
}
