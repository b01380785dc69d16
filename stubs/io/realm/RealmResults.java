// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per process.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Query results: the managed objects that matched when the query ran (a snapshot, not live). */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        // Copied once, unlike Realm's results, which update themselves after later writes.
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
