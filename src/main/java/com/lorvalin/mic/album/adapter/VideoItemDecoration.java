/*
 * Adds horizontal gaps around video cells and leaves header rows without offsets. Each video's
 * column comes from its MediaItem index parity, not its adapter position, so headers do not shift
 * the columns.
 */
package com.lorvalin.mic.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtil;
import com.lorvalin.mic.album.bean.MediaItem;

import java.util.List;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {
    public List<MediaItem> items;

    public final int spacingSmall = DisplayUtil.dpToPx(7);
    public final int spacingMedium = DisplayUtil.dpToPx(8);
    public final int spacingLarge = DisplayUtil.dpToPx(20);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views that have no adapter position, such as ones being removed, get no offsets.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        MediaItem item = items.get(pos);
        if (item.getMedia() == null) {
            return;
        }
        // Even indexes get 20dp left and 7dp right, odd ones 8dp left and 20dp right, giving 20dp
        // outer margins and 15dp between columns; a negative odd index yields -1 and no offsets.
        if(item.getIndex() % 2 == 0){
            outRect.left = spacingLarge;
            outRect.right = spacingSmall;
        }else if(item.getIndex() % 2 == 1){
            outRect.left = spacingMedium;
            outRect.right = spacingLarge;
        }
    }
}
