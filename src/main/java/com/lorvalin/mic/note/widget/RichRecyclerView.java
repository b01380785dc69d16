/*
 * List that, when a finger lifts below its last row, makes the adapter focus the last item and
 * show the keyboard. The touch y plus baseY is compared with the last row's screen position. Every
 * path still ends in the normal touch handling, so scrolling is unaffected.
 */
package com.lorvalin.mic.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.note.ui.EditorRecyclerListener;

import com.lorvalin.mic.note.adapter.EditorAdapter;

public class RichRecyclerView extends RecyclerView {

    //视图开始点Y值
    public int baseY;

    public TouchFocusListener touchFocusListener;

    public RichRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked; other actions go straight to the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //得到布局管理器
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            //判断为空
            if (layoutManager == null)
                return super.onTouchEvent(event);
            //现在可见的最后一个条目
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            //看当前可见的最后一个是不是当前的最后一个条目
            if (lastVisible != getAdapter().getItemCount() - 1)
                return super.onTouchEvent(event);
            //得到当前的最后一个，看它的高度
            RecyclerView.ViewHolder lastVisiblePosition = this.findViewHolderForAdapterPosition(lastVisible);
            // At this point the final adapter row is visible. Its holder can still be null when
            // the row is not laid out, and the touch then passes through.
            if (lastVisiblePosition == null)
                return super.onTouchEvent(event);

            //得到滑动点的y
            int y = (int) event.getY() + baseY;
            // getY is relative to this view while getLocationOnScreen is screen-based, so baseY
            // must be the view's top on screen. For example, with baseY 200 and a touch at y 900,
            // y is 1100. If the last row's top is 800 and its height 200, 1100 is past the bottom
            // at 1000, so the lift counts as blank space.
            int mLastVisiblePositionY[] = new int[2];
            //得到最后条目的底部的y
            lastVisiblePosition.itemView.getLocationOnScreen(mLastVisiblePositionY);
            if (touchFocusListener != null) {
                //大于条目的底部的Y，说明手指是在空白处抬起
                if (y > mLastVisiblePositionY[1] + lastVisiblePosition.itemView.getHeight()) {
                    //让最后一个条目获取焦点
                    EditorAdapter adapter = ((EditorRecyclerListener) touchFocusListener).editor.adapter;
                    // touchFocusListener must be an EditorRecyclerListener. With 3 items,
                    // focusedPosition becomes 2 while adapter row 3 is the one refreshed.
                    int position = adapter.focusedPosition = adapter.items.size() - 1;
                    adapter.showKeyboard = true;
                    adapter.notifyItemChanged(position + 1);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setBaseY(int baseY){
        this.baseY = baseY;
    }

    public void setOnTouchFocusListener(TouchFocusListener listener){
        this.touchFocusListener = listener;
    }

    public interface TouchFocusListener {
    }
}
