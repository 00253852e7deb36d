// Stand-in for Realm's generated-proxy interface (the native Realm cannot load here); no proxies exist.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
