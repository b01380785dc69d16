/*
 * Scroll listener that, once the list stops, stores the RecyclerView and starts a
 * ScrollCheckConsumer 100 ms later on the main thread with this listener. cacheVisibleItems
 * renders rows off screen: it builds a fresh holder for each position up to the last fully visible
 * row. It binds, measures and lays out each holder, then builds its drawing cache. The public
 * position and scrollY fields are the shared state between these steps.
 */
package com.lorvalin.mic.note.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.note.screenshot.ScrollCheckConsumer;

import com.lorvalin.mic.note.adapter.EditorAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ScreenshotUtil extends RecyclerView.OnScrollListener{

    //列表当前view位置信息
    //位置
    public int position;
    //偏量值
    public int scrollY=0;
    public RecyclerView recyclerView;

    /**
     * Runs only when position has been set below zero. The loop advances position itself and stops
     * once it passes the last fully visible index, which is at least -1. So after a pass position
     * is zero or more, and later calls return at once until position is reset below zero.
     */
    @SuppressLint("CheckResult")
    public final void cacheVisibleItems(RecyclerView recycler, boolean first) {
        //位置不小于0时直接返回
        if (position >=0)
            return;
        //得到适配器
        EditorAdapter adapter =  (EditorAdapter) recycler.getAdapter();
        if (adapter == null)return;
        //得到RecyclerView布局管理器
        LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
        if (manager == null)return;
        //遍历到当前完全显示的最后一个item
        for (; position <= manager.findLastCompletelyVisibleItemPosition(); position++) {
            //获取viewHolder
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
            //绑定数据
            adapter.onBindViewHolder(holder, position);
            //指定宽高
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            //定位
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            //准备cache
            holder.itemView.setDrawingCacheEnabled(true);
            // Width is EXACTLY the list width and height is UNSPECIFIED, so a row taller than the
            // screen still gets its full height. For example, a 1080 px wide list yields a row
            // 1080 px wide and as tall as its content. Laying it out at 0,0 gives the cache that
            // full area. Using a newly created holder leaves the on-screen rows untouched.
            holder.itemView.buildDrawingCache();
            //拿到cache
            Bitmap cache = holder.itemView.getDrawingCache();
            // The built cache stays held by the row view while its drawing cache is enabled.
            if (cache == null)
                continue;
        }
        //刷新列表
        if (first) recycler.smoothScrollBy(0, 0);
    }

    /**
     * The subscription returned by subscribe is not kept, which is why the CheckResult lint is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            //停止滚动
            case RecyclerView.SCROLL_STATE_IDLE:
                //获得recyclerView
                this.recyclerView = recyclerView;

                //延时100毫秒后在主线程处理
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ScrollCheckConsumer(this));

                // Only the idle state does any work; the settling and dragging cases fall through
                // to break.
                break;
            //由于用户的操作，屏幕产生惯性滑动
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            //手指拖动中
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
        }
    }
}
