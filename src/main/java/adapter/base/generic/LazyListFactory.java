/*
 * Supplies the initializers for the generic delegate adapter's two lazy lists. ITEMS and PENDING
 * are shared instances told apart only by kind, and each invoke call returns a new empty
 * ArrayList.
 */
package adapter.base.generic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// Each instance creates a fresh list for one of the adapter's lazy fields
public final class LazyListFactory extends Lambda implements Function0 {
    public static final LazyListFactory ITEMS = new LazyListFactory(0);
    public static final LazyListFactory PENDING = new LazyListFactory(1);
    public final int kind;

    @Override
    public final Object invoke() {
        // Both known kinds give the same result. Kind 0 is used for items and kind 1 for pending
        // items.
        switch (this.kind) {
            case 0:
                return new ArrayList<>();
            case 1:
                return new ArrayList<>();
            default:
                throw null;
        }
    }

    public LazyListFactory(int i) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = i;
    }
}
