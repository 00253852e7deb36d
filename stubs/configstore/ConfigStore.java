// Stand-in for Firebase Remote Config's value cache (ConfigCacheClient; not available here).
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigStore {
    public volatile ConfigValues values;

    public Task<ConfigValues> put(ConfigValues values) {
        this.values = values;
        return Tasks.forResult(values);
    }

    /** null until something was put. */
    public ConfigValues getValues() {
        return values;
    }
}
