// Stand-in for Realm's RealmAny (the native Realm cannot load here).
package io.realm;

public final class RealmAny {

    public final Object value;

    private RealmAny(Object value) {
        this.value = value;
    }

    public static RealmAny valueOf(Integer value) {
        return new RealmAny(value);
    }
}
