/*
 * Sets horizontal gaps for a three-column picture grid. The column comes from each item's
 * getIndex() instead of its list position, and header rows get no gaps.
 */
package com.lorvalin.mic.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;
import com.lorvalin.mic.album.bean.MediaItem;

import java.util.List;

public class PictureItemDecoration extends RecyclerView.ItemDecoration {

    public final int smallSpacing = DisplayUtil.dpToPx(7);
    public final int mediumSpacing = DisplayUtil.dpToPx(8);
    public final int largeSpacing = DisplayUtil.dpToPx(20);

    /**
     * Must be set before layout and hold the same rows the adapter shows, since adapter positions
     * index into it.
     */
    public List<MediaItem> items;

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        MediaItem item = items.get(position);
        // Header rows span the full width and get no gaps.
        if (item.getMedia() == null) {
            return;
        }
        // index % 3 picks the column: 0 gets 20 dp left, 7 dp right; 1 gets 8 dp left, 7 dp right;
        // 2 gets 8 dp left, 20 dp right. For example, index 5 gives 2, so 8 dp and 20 dp.
        if (item.getIndex() % 3 == 0) {
            outRect.left = largeSpacing;
            outRect.right = smallSpacing;
        } else if (item.getIndex() % 3 == 1) {
            outRect.left = mediumSpacing;
            outRect.right = smallSpacing;
        } else {
            outRect.left = mediumSpacing;
            outRect.right = largeSpacing;
        }
    }
}
