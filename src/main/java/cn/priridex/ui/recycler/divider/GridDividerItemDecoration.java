/*
 * Grid item decoration that classifies each item by its place in the grid before setting its
 * insets. isLastColumn tests whether a position closes a row. getItemOffsets also works out
 * whether the item lies on the last line, then picks insets for three cases: last line, last
 * column, or neither; each case sets all four insets to 0. onDraw walks the visible children
 * twice, first computing a line just below each child across the padded width, then a line just
 * right of each child across the padded height.
 */
package cn.priridex.ui.recycler.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 分割线
 */

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

      /**
       * Only a GridLayoutManager can give true; staggered and linear layouts always get false.
       */
      public final boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
           if (parent.getLayoutManager() instanceof GridLayoutManager) {
                 // Assumes every item spans one column. With 3 spans, positions 2, 5 and 8 are
                 // last in their rows.
                 if ((pos + 1) % spanCount == 0) {
                      return true;
                 }
           }

           return false;
      }

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
         super.getItemOffsets(outRect, view, parent, state);
         // Uses the layout position rather than the adapter position, so it matches where the view
         // currently sits.
         int pos = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
         int itemCount = parent.getAdapter().getItemCount();
         RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
         // Stays -1 for layouts other than the two grid managers. In that case isLastColumn
         // returns false without using it, and the last-line block is skipped.
         int spanCount = -1;
         if (layoutManager instanceof GridLayoutManager) {
              spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
         } else if (layoutManager instanceof StaggeredGridLayoutManager) {
              spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
         }

         boolean isLastColumn = this.isLastColumn(parent, pos, spanCount);
         boolean isLast = false;
         //gridlayout
         if (parent.getLayoutManager() instanceof GridLayoutManager) {
              int lastLines = itemCount % spanCount;
              int totalLines = itemCount / spanCount;
              totalLines = lastLines == 0 ? totalLines : totalLines + 1;
              int currentLine = pos / spanCount + 1;
              isLast = currentLine == totalLines;
         }

         // A last-line item in the last column keeps the zero insets already set by
         // super.getItemOffsets.
         if (isLast) {
              if (!isLastColumn) {
                   outRect.set(0, 0,0, 0);
              }
         } else if (isLastColumn) {
              outRect.set(0, 0, 0, 0);
         } else {
              outRect.set(0, 0,0, 0);
         }
    }


      @Override
      public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
           super.onDraw(c, parent, state);

           int left = parent.getPaddingLeft();
           int lefts = parent.getMeasuredWidth();
           int rights = parent.getPaddingRight();

           // Horizontal extent of the content area: from the left padding to the measured width
           // minus the right padding.
           int right = lefts - rights;
           int count = parent.getChildCount();

           View child;
           RecyclerView.LayoutParams lp;
           for(int i = 0; i < count; ++i) {
                child = parent.getChildAt(i);
                lp = (RecyclerView.LayoutParams)child.getLayoutParams();
                int btms = child.getBottom();
                int btm = lp.bottomMargin;
                // Just below the child's bottom margin.
                int top = btms + btm;

           }

           // The same variables are reused for the vertical extent: from the top padding to the
           // measured height minus the bottom padding.
           left = parent.getPaddingTop();
           lefts = parent.getMeasuredHeight();
           rights = parent.getPaddingBottom();
           right = lefts - rights;
           count = parent.getChildCount();
          for(int i = 0; i < count; ++i) {
                child = parent.getChildAt(i);
                lp = (RecyclerView.LayoutParams)child.getLayoutParams();
                lefts = child.getRight();
                rights = lp.rightMargin;
                // Just right of the child's right margin.
                int bottom = rights + lefts;
           }
      }
}
