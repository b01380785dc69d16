/*
 * Updates the picture list's bottom bar and title whenever the adapter's selection changes. The
 * all-select toggle mirrors isAllSelected; the share, delete and more buttons are enabled at full
 * opacity only when at least one picture is selected, and disabled at half opacity otherwise.
 */
package app.device.callback.photo;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;
import com.lorvalin.mic.xht.adapter.PictureNewAdapter;

/**
 * 图片 选择监听
 */
public class PictureSelectionListener implements PictureNewAdapter.PictureSelectListener {
    public final DangdangliPictureListXhtActivity activity;

    public PictureSelectionListener(DangdangliPictureListXhtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateSelectionBar(int size, boolean isAllSelected) {
        final DangdangliPictureListXhtActivity activity = this.activity;
        int selectedCount = size;
        boolean allSelected = isAllSelected;

        activity.binding.layAllSelect.setSelected(allSelected);
        // Zero selected: the title shows the no-selection text and the three actions are greyed
        // out and made unclickable.
        if (selectedCount == 0) {
            activity.getTitleBarSelect().setTitle(R.string.select_none);
            activity.binding.layShare.setEnabled(false);
            activity.binding.layShare.setAlpha(0.5f);
            activity.binding.layDelete.setEnabled(false);
            activity.binding.layDelete.setAlpha(0.5f);
            activity.binding.layMore.setEnabled(false);
            activity.binding.layMore.setAlpha(0.5f);
        } else {
            // Example: size 3 formats select_count with 3 as its argument.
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
