package adapter.base.simple;

import g.s.c.k_2;

import java.util.ArrayList;

// Each instance creates a fresh list for one of the adapter's lazy fields
public final class SimpleLazyListFactory extends k_2 implements g.s.b.a {
    /**
     * kind 0 feeds the items field and kind 1 the pending items field; any other kind throws when
     * invoked.
     */
    public static final SimpleLazyListFactory ITEMS = new SimpleLazyListFactory(0);
    public static final SimpleLazyListFactory PENDING = new SimpleLazyListFactory(1);
    public final int kind;

    @Override
    public final Object invoke() {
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
        super(0);
        this.kind = i;
    }
}
