// Stand-in for Realm's RealmConfiguration.Builder (the native Realm cannot load here).
package io.realm;

import android.content.Context;

import java.io.File;

public final class h0_2 {

    private final Context context;
    /** File name. */
    public String b = "default.realm";
    /** Builder flag; kept in the configuration, no effect here. */
    public boolean c;

    public h0_2(Context context) {
        this.context = context;
    }

    public RealmConfiguration a() {
        return new RealmConfiguration(new File(context.getFilesDir(), b), c);
    }
}
