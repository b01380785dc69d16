// Stands in for the swipe-menu views' list (com.swipe, not served here): a RecyclerView whose rows
// are SwipeHorizontalMenuLayouts, which slide by themselves.
package com.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
