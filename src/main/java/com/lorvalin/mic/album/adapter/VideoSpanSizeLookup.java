/*
 * Gives header rows (no media) two spans and video rows one, so in a two-span grid each date
 * header fills a row; items must hold the adapter's list.
 */
package com.lorvalin.mic.album.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvalin.mic.album.bean.MediaItem;

import java.util.List;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public List<MediaItem> items;

    @Override
    public int getSpanSize(int position) {
        return items.get(position).getMedia() == null ? 2 : 1;
    }
}
