/*
 * Forwards a row long press to the adapter's onItemLongClick with the position read at press time.
 */
package lib.base.ui.recycler;

import android.view.View;

import cn.priridex.ui.recycler.BaseAbsRecyclerAdapter;
import cn.priridex.ui.recycler.BaseRecyclerViewHolder;

/**
 * Hands a long press on an item row to its adapter, with the row's position.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseAbsRecyclerAdapter adapter;
    public final BaseRecyclerViewHolder holder;

    public ItemLongClickListener(BaseAbsRecyclerAdapter adapter, BaseRecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The adapter's return value decides whether the long press is consumed; true stops a
        // click from following it.
        return adapter.onItemLongClick(view, holder.getBindingAdapterPosition());
    }
}
