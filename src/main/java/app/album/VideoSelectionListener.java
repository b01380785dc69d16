/*
 * Keeps the video list's edit toolbar in step with the adapter's selection. It sets the select-all
 * control from allSelected, shows either the select_none or the select_count title, and enables
 * share and delete only while at least one item is selected.
 */
package app.album;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityVideoListBinding;
import com.lorvalin.mic.m2.M2VideoListActivity;
import com.lorvalin.mic.m2.adapter.M2VideoAdapter;

public class VideoSelectionListener implements M2VideoAdapter.OnSelectionChangeListener {
    public final M2VideoListActivity activity;

    public VideoSelectionListener(M2VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateSelection(int count, boolean allSelected) {
        BaseActivity baseActivity = this.activity;
        int defaultIndex = M2VideoListActivity.defaultPosition;
        ((ActivityVideoListBinding) baseActivity.binding).layAllSelect.setSelected(allSelected);
        // With zero items selected, share and delete are disabled and dimmed to half opacity. Any
        // positive count, for example 3, enables both at full opacity and sets the title to
        // select_count formatted with 3.
        if (count == 0) {
            activity.getTitleBar2().setTitle(R.string.select_none);
            ((ActivityVideoListBinding) activity.binding).layShare.setEnabled(false);
            ((ActivityVideoListBinding) activity.binding).layShare.setAlpha(0.5f);
            ((ActivityVideoListBinding) activity.binding).layDelete.setEnabled(false);
            ((ActivityVideoListBinding) activity.binding).layDelete.setAlpha(0.5f);
        } else {
            activity.getTitleBar2().setTitle(activity.getString(R.string.select_count, count));
            ((ActivityVideoListBinding) activity.binding).layShare.setEnabled(true);
            ((ActivityVideoListBinding) activity.binding).layShare.setAlpha(1.0f);
            ((ActivityVideoListBinding) activity.binding).layDelete.setEnabled(true);
            ((ActivityVideoListBinding) activity.binding).layDelete.setAlpha(1.0f);
        }
    }
}
