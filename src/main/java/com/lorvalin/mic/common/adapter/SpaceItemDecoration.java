/*
 * Adds gaps between grid cells. Every item gets space below it, and items narrower than the full
 * span split the horizontal gap by position parity.
 */
package com.lorvalin.mic.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();//获取列数

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();//获取item位置

        // Full-width items get no side offsets. With space 20, position 4 gets right 10 and
        // position 5 gets left 10, which makes a 20-pixel gap between them.
        if (lp.getSpanSize() != spanCount) {
            if (position % 2 == 1) {//右列
                outRect.left = space / 2;
                outRect.right = 0;
            } else {//左列
                outRect.left = 0;
                outRect.right = space / 2;
            }
        }
        outRect.bottom = space;
    }
}
