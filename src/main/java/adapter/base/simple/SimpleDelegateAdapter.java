package adapter.base.simple;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.d_2;
import g.e_2;

/**
 * Like the generic delegate but bound to a layout resource id, with the library's plain view
 * holder.
 */
public abstract class SimpleDelegateAdapter<T> {
    public final d_2 items$delegate;
    public final d_2 pendingItems$delegate;

    public abstract void convert(BaseViewHolder baseViewHolder, T t);

    @LayoutRes
    public abstract int getLayoutId();

    public SimpleDelegateAdapter() {
        e_2 mode = e_2.NONE;
        // Each factory call returns a new list, so two adapter instances never share items or
        // pending items.
        this.items$delegate = f.a.p.g.a.E(mode, SimpleLazyListFactory.ITEMS);
        this.pendingItems$delegate = f.a.p.g.a.E(mode, SimpleLazyListFactory.PENDING);
    }
}
