package adapter.base.generic;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.d_2;
import g.e_2;

/**
 * Base for item delegates that build their own view holder; each instance keeps two lists, created
 * on first use.
 */
public abstract class GenericDelegateAdapter<T, VH extends BaseViewHolder> {
    public final d_2 items$delegate;
    public final d_2 pendingItems$delegate;

    public abstract void convert(VH vh, T t);

    public abstract VH createViewHolder(ViewGroup viewGroup, int i);

    public GenericDelegateAdapter() {
        e_2 mode = e_2.NONE;
        // Both fields take the same mode; each factory constant yields a new list per call, so
        // adapters never share lists.
        this.items$delegate = f.a.p.g.a.E(mode, LazyListFactory.ITEMS);
        this.pendingItems$delegate = f.a.p.g.a.E(mode, LazyListFactory.PENDING);
    }
}
