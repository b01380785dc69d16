/*
 * Gives a two-column grid its horizontal gaps by position parity, treating every position as an
 * ordinary cell.
 */
package com.lorvalin.mic.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;

public class ChangeAlbumItemDecoration extends RecyclerView.ItemDecoration {

    public final int smallSpacing = DisplayUtil.dpToPx(7);
    public final int mediumSpacing = DisplayUtil.dpToPx(8);
    public final int largeSpacing = DisplayUtil.dpToPx(20);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Even positions get 20 dp left and 7 dp right; odd positions get 8 dp left and 20 dp
        // right, e.g. position 3 gets 8 dp and 20 dp.
        int columnIndex = position % 2;
        if (columnIndex == 0) {
            outRect.left = largeSpacing;
            outRect.right = smallSpacing;
        } else {
            outRect.left = mediumSpacing;
            outRect.right = largeSpacing;
        }
    }
}
