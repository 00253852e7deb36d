// Stand-in for Realm's RealmQuery (the native Realm cannot load here).
package io.realm;

import java.util.List;

import io.realm.internal.Table;
import io.realm.internal.TableQuery;

public final class RealmQuery<E> {

    public final Table a;
    public final w_2 b;
    public final TableQuery c;
    public final RealmObjectSchema d;
    private final List<Object> rows;

    RealmQuery(w_2 realm, Class<E> clazz, List<Object> rows) {
        this.a = new Table(clazz);
        this.b = realm;
        this.c = new TableQuery(a, rows);
        this.d = new RealmObjectSchema(a);
        this.rows = rows;
    }

    /** equalTo: the field's value, read as a string, equals value. */
    public RealmQuery<E> a(String field, String value) {
        c.add(field, "==", value);
        return this;
    }

    /** findAll. */
    @SuppressWarnings("unchecked")
    public q0_2<E> b() {
        return new q0_2<E>((List<E>) (List<?>) c.find(), rows);
    }

    /** findFirst: null when nothing matches. */
    @SuppressWarnings("unchecked")
    public E c() {
        List<Object> found = c.find();
        return found.isEmpty() ? null : (E) found.get(0);
    }

    /** max("id"): null when nothing matches. */
    public Number d() {
        return c.extreme(a.key("id"), -1);
    }
}
