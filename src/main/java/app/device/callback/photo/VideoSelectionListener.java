/*
 * Updates the video list's bottom bar and title whenever the adapter's selection changes. The
 * all-select toggle mirrors isAllSelected; the share, delete and more buttons are enabled at full
 * opacity only while at least one video is selected, and disabled at half opacity otherwise.
 */
package app.device.callback.photo;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoListXtActivity;
import com.lorvalin.mic.xht.adapter.VideoNewAdapter;

/**
 * 视频 选择监听
 */
public class VideoSelectionListener implements VideoNewAdapter.VideoSelectListener {
    public final DangdangliVideoListXtActivity activity;

    public VideoSelectionListener(DangdangliVideoListXtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateSelectionBar(int size, boolean isAllSelected) {
        final DangdangliVideoListXtActivity activity = this.activity;
        int selectedCount = size;
        boolean allSelected = isAllSelected;

        activity.binding.layAllSelect.setSelected(allSelected);
        if (selectedCount == 0) {
            activity.getTitleBarSelect().setTitle(R.string.select_none);
            // Unlike the picture list, the empty case also sets the title size and color; the
            // non-empty branch does not reset them.
            activity.getTitleBarSelect().setTitleSize(20.0f);
            activity.getTitleBarSelect().setTitleColor(R.color.color_3E4A64);
            activity.binding.layShare.setEnabled(false);
            activity.binding.layShare.setAlpha(0.5f);
            activity.binding.layDelete.setEnabled(false);
            activity.binding.layDelete.setAlpha(0.5f);
            activity.binding.layMore.setEnabled(false);
            activity.binding.layMore.setAlpha(0.5f);
        } else {
            // Example: size 5 formats select_count with 5 as its argument.
            activity.getTitleBarSelect().setTitle(activity.getString(R.string.select_count, Integer.valueOf(selectedCount)));
            activity.binding.layShare.setEnabled(true);
            activity.binding.layShare.setAlpha(1.0f);
            activity.binding.layDelete.setEnabled(true);
            activity.binding.layDelete.setAlpha(1.0f);
            activity.binding.layMore.setEnabled(true);
            activity.binding.layMore.setAlpha(1.0f);
        }
    }
}
