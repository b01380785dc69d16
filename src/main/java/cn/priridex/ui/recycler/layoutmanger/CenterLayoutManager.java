/*
 * Linear layout manager whose smooth scrolls end with the target item centred in the list, not
 * merely brought into view. smoothScrollToPosition builds a CenterSmoothScroller for the target
 * and starts it. The scroller overrides only the distance calculation.
 */
package cn.priridex.ui.recycler.layoutmanger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 自动滚动居中的效果，线性居中
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller =
            new CenterSmoothScroller(recyclerView.getContext());
        // The new scroller is given the target position before it starts, since startSmoothScroll
        // runs it toward that position.
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    // 带自动居中功能的SmoothScroller
    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Distance from the view centre to the box centre; snapPreference is ignored. For
            // example, a box from 0 to 1000 and a view from 100 to 300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }


    }
}
