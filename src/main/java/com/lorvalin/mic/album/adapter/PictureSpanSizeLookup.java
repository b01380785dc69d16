/*
 * Makes header rows, those with no media, span three columns and each media row one, reading the
 * list that setItems supplies.
 */
package com.lorvalin.mic.album.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvalin.mic.album.bean.MediaItem;

import java.util.List;

public class PictureSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Must be set before layout and match the adapter's rows, since getSpanSize indexes it by
     * adapter position.
     */
    public List<MediaItem> items;

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        return items.get(position).getMedia() == null ? 3 : 1;
    }
}
