// Stand-in for Firebase Remote Config's value cache (ConfigCacheClient; not available here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public volatile ConfigContainer values;

    public Task<ConfigContainer> put(ConfigContainer values) {
        this.values = values;
        return Tasks.forResult(values);
    }

    /** null until something was put. */
    public ConfigContainer getBlocking() {
        return values;
    }
}
