// Stand-in for Firebase Remote Config's component (RemoteConfigComponent; not available here).
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    public final Context context;
    public FirebaseRemoteConfig defaultClient;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** One client per process. */
    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultClient == null) {
            defaultClient = new FirebaseRemoteConfig(context);
        }
        return defaultClient;
    }
}
