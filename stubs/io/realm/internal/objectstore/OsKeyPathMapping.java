// Stand-in for Realm's key-path mapping (the native Realm cannot load here); field names are used as they are.
package io.realm.internal.objectstore;

public final class OsKeyPathMapping {
}
