/*
 * Supplies the initializers for the simple delegate adapter's two lazy lists. The ITEMS and
 * PENDING singletons differ only in kind, and every invoke call returns a new empty ArrayList.
 */
package adapter.base.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// Each instance creates a fresh list for one of the adapter's lazy fields
public final class SimpleLazyListFactory extends Lambda implements Function0 {
    public static final SimpleLazyListFactory ITEMS = new SimpleLazyListFactory(0);
    public static final SimpleLazyListFactory PENDING = new SimpleLazyListFactory(1);
    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 backs the items list and kind 1 the pending list. Both produce a new ArrayList.
        switch (this.kind) {
            case 0:
                return new ArrayList<>();
            case 1:
                return new ArrayList<>();
            default:
                throw null;
        }
    }

    public SimpleLazyListFactory(int i) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = i;
    }
}
