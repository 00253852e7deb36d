// Stand-in for Realm's RealmFieldType (the native Realm cannot load here); same order as Realm's.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, DECIMAL128
}
