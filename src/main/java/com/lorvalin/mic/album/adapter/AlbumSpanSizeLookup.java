/*
 * Makes position 0 take two spans and every other position one, so the long album row fills its
 * own row.
 */
package com.lorvalin.mic.album.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
