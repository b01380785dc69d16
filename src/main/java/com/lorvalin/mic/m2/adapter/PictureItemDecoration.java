/*
 * Adds horizontal insets to photo cells in a three-column grid, picking them from each DateBean's
 * index so that the outer columns get a wide outer margin. Date headers get no offsets.
 */
package com.lorvalin.mic.m2.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;

import com.lorvalin.mic.note.bean.DateBean;

import java.util.List;

public class PictureItemDecoration extends RecyclerView.ItemDecoration {
    // 设置item间距
    public final int smallGap;
    public final int mediumGap;
    public final int largeGap;

    /**
     * Must be assigned before the first layout and hold the adapter's rows, because adapter
     * positions index into it.
     */
    public List<DateBean> dateBeans;

    public PictureItemDecoration() {
        smallGap = DisplayUtil.dpToPx(7);
        mediumGap = DisplayUtil.dpToPx(8);
        largeGap = DisplayUtil.dpToPx(20);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // NO_POSITION occurs for a view being removed, and such a view gets no offsets.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        DateBean dateBean = dateBeans.get(childAdapterPosition);
        if (dateBean.getMedia() == null) {
            return;
        }
        // Index mod 3 of 0 is the left column (20dp left, 7dp right), 1 is the middle (8dp, 7dp),
        // and 2 is the right (8dp, 20dp).
        if (dateBean.getIndex() % 3 == 0) {
            outRect.left = largeGap;
            outRect.right = smallGap;
        } else if (dateBean.getIndex() % 3 == 1) {
            outRect.left = mediumGap;
            outRect.right = smallGap;
        } else {
            outRect.left = mediumGap;
            outRect.right = largeGap;
        }
    }
}
