// Stand-in for Firebase Remote Config's client (FirebaseRemoteConfig; not available here).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

/**
 * Keeps the defaults and the activated values. A fetch reads the template named by the system
 * property remoteconfig.url (an http or file URL); without it the fetch fails.
 */
public final class FirebaseRemoteConfig {
    /** Runs fetches on the calling thread, so their tasks are complete when they are returned. */
    public final Executor executor = FirebaseExecutors.directExecutor();
    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(defaultConfigsCache, executor);
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public Task<ConfigContainer> fetch() {
        final String source = System.getProperty("remoteconfig.url");
        if (source == null) {
            return Tasks.forException(new IllegalStateException("No remote config source: remoteconfig.url is not set."));
        }
        return Tasks.call(executor, () -> ConfigFetchHandler.fetch(source, settings.fetchTimeoutInSeconds));
    }

    /** The result is true when the fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, new ConfigSuccessHandler(this));
    }
}
