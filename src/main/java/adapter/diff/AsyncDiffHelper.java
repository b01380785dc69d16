/*
 * Holds the item-comparison callback used for list diffing, together with a per-instance
 * background executor and a static shared executor paired with executorLock.
 */
package adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class AsyncDiffHelper<T> {
    public static Executor sharedExecutor;
    public static final Object executorLock = new Object();
    public Executor backgroundExecutor;
    public final DiffUtil.ItemCallback<T> diffCallback;

    public AsyncDiffHelper(DiffUtil.ItemCallback<T> itemCallback) {
        // A null callback is rejected here by Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(itemCallback, "mDiffCallback");
        this.diffCallback = itemCallback;
    }
}
