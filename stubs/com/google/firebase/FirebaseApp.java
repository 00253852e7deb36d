// Stand-in for FirebaseApp and its component registry (Firebase is not available here).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    /** The application context; set by com.google.firebase.provider.FirebaseInitProvider.onCreate. */
    public static Context context;
    public static FirebaseApp instance;
    public RemoteConfigComponent configComponent;

    /** Called once per process start (under Robolectric: once per test) by FirebaseInitProvider. */
    public static synchronized void initializeApp(Context applicationContext) {
        context = applicationContext;
        instance = new FirebaseApp();
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: FirebaseInitProvider has not run.");
        }
        return instance;
    }

    /** Only the remote config component is registered. */
    public synchronized <T> T get(Class<T> type) {
        if (configComponent == null) {
            configComponent = new RemoteConfigComponent(context);
        }
        return type.cast(configComponent);
    }
}
