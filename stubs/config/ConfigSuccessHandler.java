// Stand-in for Firebase Remote Config's activate step (not available here).
package config;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigValues;

/** Activates fetched values: they become the activated store's values. */
public final class ConfigSuccessHandler implements SuccessContinuation<ConfigValues, Boolean> {
    public final ConfigClient client;

    public ConfigSuccessHandler(ConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(ConfigValues values) {
        client.manager.activatedStore.put(values);
        return Tasks.forResult(true);
    }
}
