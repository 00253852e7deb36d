// Stand-in for Realm's RealmSchema (the native Realm cannot load here).
package io.realm;

import io.realm.internal.objectstore.OsKeyPathMapping;

public final class RealmSchema {

    /** Key-path mapping handed to raw predicates. */
    public final OsKeyPathMapping keyPathMapping = new OsKeyPathMapping();
}
