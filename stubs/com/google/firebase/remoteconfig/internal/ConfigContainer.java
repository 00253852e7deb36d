// Stand-in for Firebase Remote Config's value container (ConfigContainer; not available here).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** Key -> string values. */
public final class ConfigContainer {
    /**
     * Holds only the values, while the Firebase container also keeps the fetch time and experiment
     * data.
     */
    private final JSONObject configsJson;

    public ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }

    public JSONObject getConfigs() {
        return configsJson;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject builderConfigsJson = new JSONObject();

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(builderConfigsJson);
        }
    }
}
