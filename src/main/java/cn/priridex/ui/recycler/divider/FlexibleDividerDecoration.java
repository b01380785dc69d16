/*
 * Base item decoration that works out, for each laid-out child, whether it lies in the last row,
 * so that row can be left without a divider. getLastRowCount scans positions backwards to find the
 * last item that starts a row. getSpanGroupIndex maps an adapter position to its row index. Both
 * fall back to one item per row when the layout manager is not a GridLayoutManager. getItemOffsets
 * and onDraw handle only children before the last row, and onDraw handles only the first child in
 * each such row.
 */
package cn.priridex.ui.recycler.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycle分割符的基类
  */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public final int getSpanGroupIndex(int childPosition, RecyclerView recyclerView) {

        GridLayoutManager layoutManager = null;
        // Outside a grid each item is its own row, so the position is returned unchanged.
        int spanGroupIndex2 = childPosition;

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // Row index in a grid. With 3 spans of size 1, position 7 falls in group 2, the row
            // holding positions 6 to 8.
            spanGroupIndex2 = layoutManager.getSpanSizeLookup().getSpanGroupIndex(
                spanGroupIndex2,
                layoutManager.getSpanCount()
            );

        }

        return spanGroupIndex2;
    }
    public final int getLastRowCount(RecyclerView recyclerView) {
        // The default of one item covers linear layouts and an empty grid, where the loop never
        // runs.
        int lastRowCount = 1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanCount = layoutManager.getSpanCount();
            // Requires an attached adapter; with none, getAdapter() returns null and this line
            // throws NullPointerException.
            int itemCount = recyclerView.getAdapter().getItemCount();
            // Walks back from the last position; the first position found with span index 0 starts
            // the last row. Example with 3 spans and 8 items of size 1: position 7 has index 1 and
            // position 6 has index 0, so the count is 8 - 6 = 2.
            for (int startPosition = itemCount - 1; startPosition >= 0; startPosition--) {
                if (spanSizeLookup.getSpanIndex(startPosition, spanCount) == 0)
                    // 返回最后一行的Item个数
                    return itemCount - startPosition;
            }
        }
        return lastRowCount;
    }

   @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        int itemCount = parent.getAdapter().getItemCount();
        int lastRowCount = getLastRowCount(parent);

        // Positions below itemCount - lastRowCount come before the last row. For example, 8 items
        // with 2 in the last row make positions 0 to 5 qualify.
        if (childAdapterPosition < itemCount - lastRowCount) {
            // We are not in the last row
            getSpanGroupIndex(childAdapterPosition, parent);
            throw null;
        }

    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = 0;
        View view;


        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = parent.getAdapter();
        // Without an adapter there is no item count, so nothing is drawn.
        if (adapter == null) { // There is no adapter
            return;
        }
        int itemCount = adapter.getItemCount();
        int spanIndex;
        // 获取最后一行Item的个数,即RecyclerView中最后一行的Item个数
        int lastRowCount = getLastRowCount(parent);
        // 用以缓存前一项Item
        int prevItemPosition = -1;
        // 用以缓存当前项Item
        int nextItemPosition;
        // 获取RecyclerView子视图的数目

        childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            // 获取RecyclerView中第i个Item视图 获取第i个Item的索引值
            view = parent.getChildAt(i);
            nextItemPosition = parent.getChildAdapterPosition(view);
            /**
             * 1.X:判断获取的Item的索引值是正常（View并没有被回收、重新分配）
             * 2.Y:确保不是最后一行的Item，不绘制最后一行的分割线
             */
            if (nextItemPosition < prevItemPosition) {
                // For example, after positions 4 and 5, a child reporting 2 is skipped and
                // prevItemPosition stays 5. A first child reporting -1 (no position) passes,
                // because -1 is not below -1.
                continue;
            }

            prevItemPosition = nextItemPosition;
            if (nextItemPosition < itemCount - lastRowCount) { // We are not in the last row

                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                    spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(
                        nextItemPosition,
                        layoutManager.getSpanCount()
                    );
                } else {
                    // Outside a grid every item starts its own row, so every child passes the
                    // first-in-row check below.
                    spanIndex = 0;
                }

                // 只处理每行的第一项Item
                if (spanIndex <= 0) {
                    getSpanGroupIndex(nextItemPosition, parent);
                    throw null;
                }
            }
        }
    }
}
