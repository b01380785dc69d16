/*
 * Abstract base for a delegate that binds rows of type T into the layout resource returned by
 * getLayoutId, using the library's BaseViewHolder. The constructor sets up two lazily created
 * lists.
 */
package adapter.base.simple;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class SimpleDelegateAdapter<T> {
    public final Lazy items$delegate;
    public final Lazy pendingItems$delegate;

    public abstract void convert(BaseViewHolder baseViewHolder, T t);

    @LayoutRes
    public abstract int getLayoutId();

    public SimpleDelegateAdapter() {
        // Without locking, the first access to either list should come from one thread. Each list
        // is built by its factory constant on first read.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.items$delegate = LazyKt.lazy(mode, SimpleLazyListFactory.ITEMS);
        this.pendingItems$delegate = LazyKt.lazy(mode, SimpleLazyListFactory.PENDING);
    }
}
