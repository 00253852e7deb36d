// Stand-in for Realm's RealmQuery (the native Realm cannot load here).
package io.realm;

import java.util.List;

import io.realm.internal.Table;
import io.realm.internal.TableQuery;

public final class RealmQuery<E> {

    public final Table table;
    public final Realm realm;
    public final TableQuery query;
    public final RealmObjectSchema schema;
    private final List<Object> rows;

    RealmQuery(Realm realm, Class<E> clazz, List<Object> rows) {
        this.table = new Table(clazz);
        this.realm = realm;
        this.query = new TableQuery(table, rows);
        this.schema = new RealmObjectSchema(table);
        this.rows = rows;
    }

    /** The field's value, read as a string, equals value. */
    public RealmQuery<E> equalTo(String field, String value) {
        query.add(field, "==", value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        return new RealmResults<E>((List<E>) (List<?>) query.find(), rows);
    }

    /** Null when nothing matches. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> found = query.find();
        return found.isEmpty() ? null : (E) found.get(0);
    }

    /** Null when nothing matches. */
    public Number max(String field) {
        return query.extreme(table.key(field), -1);
    }
}
