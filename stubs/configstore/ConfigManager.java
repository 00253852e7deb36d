// Stand-in for Firebase Remote Config's value getter (ConfigGetParameterHandler; not available here).
package configstore;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ConfigManager {
    public final ConfigStore activatedStore = new ConfigStore();
    public final ConfigStore defaultsStore;
    /** Told (key, activated values) when an activated value is read. */
    public final HashSet<BiConsumer> listeners = new HashSet<>();
    public final Executor executor;

    public ConfigManager(ConfigStore defaultsStore, Executor executor) {
        this.defaultsStore = defaultsStore;
        this.executor = executor;
    }
}
