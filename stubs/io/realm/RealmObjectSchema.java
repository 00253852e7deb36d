// Stand-in for Realm's RealmObjectSchema (the native Realm cannot load here).
package io.realm;

import io.realm.internal.Table;

public final class RealmObjectSchema {

    private final Table table;

    public RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** Column key of the named field. */
    public long getColumnKey(String field) {
        return table.key(field);
    }
}
