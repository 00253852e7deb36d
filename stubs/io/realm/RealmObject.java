// Stand-in for Realm's RealmObject base class (the native Realm cannot load here).
package io.realm;

public abstract class RealmObject {
}
