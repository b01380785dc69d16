/*
 * Forwards a row tap to the adapter's onItemClick with the position read at tap time.
 */
package lib.base.ui.recycler;

import android.view.View;

import cn.priridex.ui.recycler.BaseAbsRecyclerAdapter;
import cn.priridex.ui.recycler.BaseRecyclerViewHolder;

/**
 * Hands a tap on an item row to its adapter, with the row's position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BaseAbsRecyclerAdapter adapter;
    public final BaseRecyclerViewHolder holder;

    public ItemClickListener(BaseAbsRecyclerAdapter adapter, BaseRecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // getBindingAdapterPosition reflects changes made since binding, and returns NO_POSITION
        // (-1) for a row being removed; that value is passed on unchanged.
        adapter.onItemClick(view, holder.getBindingAdapterPosition());
    }
}
