/*
 * Makes each date header span 2 columns, a full row in the two-column video grid, while each video
 * takes one, reading the adapter's dateBeans list.
 */
package com.lorvalin.mic.m2.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvalin.mic.note.bean.DateBean;

import java.util.List;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public List<DateBean> dateBeans;
    @Override
    public int getSpanSize(int position) {
        if (dateBeans.get(position).getMedia() == null) {
            //时间
            return 2;
        } else {
            //视频
            return 1;
        }
    }
}
