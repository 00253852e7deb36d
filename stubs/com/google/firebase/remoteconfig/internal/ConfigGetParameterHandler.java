// Stand-in for Firebase Remote Config's value getter (ConfigGetParameterHandler; not available here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ConfigGetParameterHandler {
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache;
    /** Told (key, activated values) when an activated value is read. */
    public final HashSet<BiConsumer> listeners = new HashSet<>();
    public final Executor executor;

    public ConfigGetParameterHandler(ConfigCacheClient defaultConfigsCache, Executor executor) {
        this.defaultConfigsCache = defaultConfigsCache;
        this.executor = executor;
    }
}
