/*
 * A ViewHolder that passes its row view to RecyclerView.ViewHolder and keeps no state of its own.
 */
package cn.priridex.ui.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);

        new SparseArray<View>();
    }


}
