// Stand-in for Firebase Remote Config's component (RemoteConfigComponent; not available here).
package config;

import android.content.Context;

public final class ConfigComponent {
    public final Context context;
    public ConfigClient defaultClient;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    /** One client per process. */
    public synchronized ConfigClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new ConfigClient(context);
        }
        return defaultClient;
    }
}
