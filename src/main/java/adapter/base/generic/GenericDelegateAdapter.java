/*
 * Abstract base for an item delegate that binds rows of type T through a view holder the subclass
 * creates. The constructor sets up two lazily built lists, one for items and one for pending
 * items.
 */
package adapter.base.generic;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class GenericDelegateAdapter<T, VH extends BaseViewHolder> {
    public final Lazy items$delegate;
    public final Lazy pendingItems$delegate;

    public abstract void convert(VH vh, T t);

    public abstract VH createViewHolder(ViewGroup viewGroup, int i);

    public GenericDelegateAdapter() {
        // NONE mode skips locking, so each list should first be touched from a single thread. Each
        // lazy builds a fresh list on first read.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.items$delegate = LazyKt.lazy(mode, LazyListFactory.ITEMS);
        this.pendingItems$delegate = LazyKt.lazy(mode, LazyListFactory.PENDING);
    }
}
