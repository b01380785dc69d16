/*
 * Gives each date header 3 spans, a full row in the three-column photo grid, and each photo one
 * span, indexing the same dateBeans list as the adapter.
 */
package com.lorvalin.mic.m2.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvalin.mic.note.bean.DateBean;

import java.util.List;

public class PictureSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public List<DateBean> dateBeans;
    @Override
    public int getSpanSize(int position) {
        if (dateBeans.get(position).getMedia() == null) {
            //时间
            return 3;
        } else {
            //照片
            return 1;
        }
    }
}
