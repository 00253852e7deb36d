// Stand-in for Realm's BaseRealm (the native Realm cannot load here).
package io.realm;

import android.content.Context;

public abstract class BaseRealm {

    /** The application context, set by Realm.init. */
    public static Context applicationContext;

    /** Validity check: the stand-in's instances stay valid. */
    public void checkIfValid() {
    }

    /** Queries on the UI thread are allowed. */
    public void checkAllowQueriesOnUiThread() {
    }
}
