/*
 * Spaces a two-column grid by adapter position: an even position is the left column and an odd
 * position the right. For example, position 0 gets 20dp left and 15dp right, position 1 gets 0
 * left and 20dp right, and every item gets 15dp on top.
 */
package com.lorvalin.mic.xht.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;

/**
 * Spaces the S1 album's two-column grid: 20dp at the sides, 15dp between the columns and rows.
 */
public class AlbumItemDecorationXht extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Returns NO_POSITION (-1) for a view no longer bound; -1 % 2 is -1, not 0, so such a view
        // gets the right-column offsets.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position % 2 == 0 ? DisplayUtil.dpToPx(20) : 0;
        outRect.right = position % 2 == 0 ? DisplayUtil.dpToPx(15) : DisplayUtil.dpToPx(20);
        // Only top is set, so the grid has no space below the last row.
        outRect.top = DisplayUtil.dpToPx(15);
    }
}
