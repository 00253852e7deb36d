// Stand-in for Realm's field type (not available here).
package io.realm;

public enum RealmFieldType {
}
