// Stand-in for Firebase Remote Config's activate step (not available here).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** Activates fetched values: they become the activated cache's values. */
public final class ConfigSuccessHandler implements SuccessContinuation<ConfigContainer, Boolean> {
    public final FirebaseRemoteConfig client;

    public ConfigSuccessHandler(FirebaseRemoteConfig client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(ConfigContainer values) {
        client.getHandler.activatedConfigsCache.put(values);
        return Tasks.forResult(true);
    }
}
