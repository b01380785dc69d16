/*
 * Sets horizontal spacing for a three-column grid from each child's adapter position.
 */
package com.lorvalin.mic.note.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;

public class SelectPictureItemDecoration extends RecyclerView.ItemDecoration {
    public final int edgeGap = DisplayUtil.dpToPx(20);
    public final int innerGap = DisplayUtil.dpToPx(8);
    public final int gap = DisplayUtil.dpToPx(7);

    // Three-column grid: wider margins on the outer edges
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is position modulo 3: column 0 gets 20 dp left and 7 dp right, column 1 gets
        // 8 and 7, and column 2 gets 8 and 20; for example, position 4 is column 1.
        switch (position % 3) {
            case 0:
                outRect.left = edgeGap;
                outRect.right = gap;
                break;
            case 1:
                outRect.left = innerGap;
                outRect.right = gap;
                break;
            default:
                outRect.left = innerGap;
                outRect.right = edgeGap;
                break;
        }
    }
}
