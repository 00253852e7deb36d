// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler; not available here).
package com.google.firebase.remoteconfig.internal;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ConfigFetchHandler {
    /** 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    /** Reads a template, a JSON object of key -> string values, from an http or file URL. */
    public static ConfigContainer fetch(String source, long timeoutSeconds) throws Exception {
        URLConnection connection = new URL(source).openConnection();
        connection.setConnectTimeout((int) (timeoutSeconds * 1000));
        connection.setReadTimeout((int) (timeoutSeconds * 1000));
        try (InputStream in = connection.getInputStream()) {
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            builder.builderConfigsJson = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return builder.build();
        }
    }
}
