/*
 * Adds horizontal gaps to a two-column album grid whose first item spans the full width, and
 * leaves that first item without offsets.
 */
package com.lorvalin.mic.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;

public class AlbumItemDecoration extends RecyclerView.ItemDecoration {

    public final int smallSpacing = DisplayUtil.dpToPx(7);
    public final int mediumSpacing = DisplayUtil.dpToPx(8);
    public final int largeSpacing = DisplayUtil.dpToPx(20);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With row 0 full width in a two-span grid, odd positions sit in the left column. Position
        // 1 gives index 1 and gets 20 dp left, 8 dp right; position 2 gives index 0 and gets 7 dp
        // left, 20 dp right.
        int columnIndex = position % 2;
        // Position 0 is the full-width long album row, so it gets no gap.
        if (position == 0) {
            return;
        }
        if (columnIndex == 0) {
            outRect.left = smallSpacing;
            outRect.right = largeSpacing;
        } else {
            outRect.left = largeSpacing;
            outRect.right = mediumSpacing;
        }
    }
}
