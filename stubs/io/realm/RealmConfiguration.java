// Stand-in for Realm's RealmConfiguration (the native Realm cannot load here).
package io.realm;

import java.io.File;

public final class RealmConfiguration {

    /** The file the objects are kept in: the app's files dir plus the realm name. */
    public final File file;
    public final boolean flag;

    public RealmConfiguration(File file, boolean flag) {
        this.file = file;
        this.flag = flag;
    }
}
