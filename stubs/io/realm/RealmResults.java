// Stand-in for Realm's RealmResults (the native Realm cannot load here): a snapshot of the matches.
package io.realm;

import java.util.List;

public final class RealmResults<E> {

    private final List<E> items;
    private final List<?> rows;

    RealmResults(List<E> items, List<?> rows) {
        this.items = items;
        this.rows = rows;
    }

    public int size() {
        return items.size();
    }

    public E get(int index) {
        return items.get(index);
    }

    /** Removes these objects from the store; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean removed = rows.removeAll(items);
        items.clear();
        return removed;
    }
}
