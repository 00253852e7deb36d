// Stand-in for Realm's BaseRealm (the native Realm cannot load here).
package io.realm;

import android.content.Context;

public abstract class e_2 {

    /** The application context, set by w_2.h0. */
    public static Context i;

    /** Validity check: the stand-in's instances stay valid. */
    public void b() {
    }

    /** Queries on the UI thread are allowed. */
    public void a() {
    }
}
