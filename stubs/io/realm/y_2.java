// Stand-in for Realm's RealmAny (the native Realm cannot load here).
package io.realm;

public final class y_2 {

    public final Object value;

    private y_2(Object value) {
        this.value = value;
    }

    public static y_2 a(int value) {
        return new y_2(value);
    }
}
