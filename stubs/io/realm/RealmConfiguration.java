// Stand-in for Realm's RealmConfiguration (the native Realm cannot load here).
package io.realm;

import android.content.Context;

import java.io.File;

public final class RealmConfiguration {

    /** The file the objects are kept in: the app's files dir plus the realm name. */
    public final File file;
    public final boolean flag;

    public RealmConfiguration(File file, boolean flag) {
        this.file = file;
        this.flag = flag;
    }

    public static final class Builder {

        private final Context context;
        public String fileName = "default.realm";
        /** Builder flag; kept in the configuration, no effect here. */
        public boolean c;

        public Builder(Context context) {
            this.context = context;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(context.getFilesDir(), fileName), c);
        }
    }
}
