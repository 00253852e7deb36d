// Stand-in for Firebase's app container (FirebaseApp and its component registry; not available here).
package common;

import android.content.Context;

import config.ConfigComponent;

public final class ComponentApp {
    /** The application context; set by com.google.firebase.provider.FirebaseInitProvider.onCreate. */
    public static Context context;
    public static ComponentApp instance;
    public ConfigComponent configComponent;

    /** Called once per process start (under Robolectric: once per test) by FirebaseInitProvider. */
    public static synchronized void initialize(Context applicationContext) {
        context = applicationContext;
        instance = new ComponentApp();
    }

    public static synchronized ComponentApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: FirebaseInitProvider has not run.");
        }
        return instance;
    }

    /** Only the remote config component is registered. */
    public synchronized <T> T get(Class<T> type) {
        if (configComponent == null) {
            configComponent = new ConfigComponent(context);
        }
        return type.cast(configComponent);
    }
}
