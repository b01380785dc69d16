/*
 * Base RecyclerView adapter with one row per element of its data list; creating and binding
 * holders is left to a subclass. onCreateViewHolder asks the subclass for a holder of the given
 * view type and attaches click and long-click listeners, built from the adapter and that holder,
 * to its item view. onBindViewHolder then hands the holder, the list element at that position and
 * the position to bindItemViewHolder. Two reserved view types, 4097 and 4098, get an empty holder
 * and are skipped when binding.
 */
package cn.priridex.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.base.ui.recycler.ItemClickListener;
import lib.base.ui.recycler.ItemLongClickListener;

public  abstract  class BaseAbsRecyclerAdapter<T, H extends BaseRecyclerViewHolder> extends
    RecyclerView.Adapter {

    /**
     * Reserved view types, which are routed away from createItemViewHolder and bindItemViewHolder.
     */
    private static final int ITEM_TYPE_HEAD = 4097;
    private static final int ITEM_TYPE_FOOT = 4098;

    /** The items, one row each; a subclass fills it. */
    public final List<T> data = new ArrayList<>();

    @Override
    public final int getItemCount() {
        // Only data elements are counted and no header or footer rows are added, so an adapter
        // position indexes data directly.
        return data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // RecyclerView passes non-negative positions, so rows get the base Adapter type, 0. The
        // method is final, so subclasses cannot change this; only a negative position maps to the
        // header type.
        if (position >= 0) {
            return super.getItemViewType(position);
        }

        return ITEM_TYPE_HEAD;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HEAD:
            case ITEM_TYPE_FOOT:
                break;
            default:
                // The unchecked cast holds because the holder came from createItemViewHolder.
                // data.get throws IndexOutOfBoundsException if position is outside the list.
                bindItemViewHolder((H) holder, data.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEAD:
                holder = new BaseRecyclerViewHolder(null);
                break;
            case ITEM_TYPE_FOOT:
                holder = new BaseRecyclerViewHolder(null);
                break;
            default:
                holder = createItemViewHolder(parent, viewType);

                // A null holder from the subclass is returned as it is, without listeners.
                if (null != holder) {
                    final View itemView = holder.itemView;
                    if (null != itemView) {
                        itemView.setOnClickListener(new ItemClickListener(this, holder));
                        itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
                    }
                }
                break;
        }

        return holder;
    }

    /**
     * Called only for view types other than 4097 and 4098.
     */
    public abstract H createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Shows the item in its row's holder.
     */
    public abstract void bindItemViewHolder(H holder, T item, int position);

    /**
     * A tap on the row at the position; nothing happens unless a subclass handles it.
     */
    public void onItemClick(View view, int position) {
    }

    /**
     * A long press on the row at the position; true when a subclass has handled it.
     */
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

}
