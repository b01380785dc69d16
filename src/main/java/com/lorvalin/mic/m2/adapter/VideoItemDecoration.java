/*
 * Adds horizontal insets to video cells in a two-column grid from each DateBean's index, giving
 * both outer edges a 20dp margin. Date headers get no offsets.
 */
package com.lorvalin.mic.m2.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;
import com.lorvalin.mic.note.bean.DateBean;

import java.util.List;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {
    // 设置item间距
    public final int smallGap;
    public final int mediumGap;
    public final int largeGap;

    /**
     * Must be set before the first layout and hold the adapter's rows.
     */
    public List<DateBean> dateBeans;

    public VideoItemDecoration() {
        smallGap = DisplayUtil.dpToPx(7);
        mediumGap = DisplayUtil.dpToPx(8);
        largeGap = DisplayUtil.dpToPx(20);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and is left without offsets.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        DateBean dateBean = dateBeans.get(childAdapterPosition);
        if (dateBean.getMedia() == null) {
            return;
        }
        // An even index is the left column (20dp left, 7dp right) and an odd one the right column
        // (8dp left, 20dp right), e.g. index 5 gets 8dp and 20dp.
        if (dateBean.getIndex() % 2 == 0) {
            outRect.left = largeGap;
            outRect.right = smallGap;
        } else if (dateBean.getIndex() % 2 == 1) {
            outRect.left = mediumGap;
            outRect.right = largeGap;
        }
    }
}
