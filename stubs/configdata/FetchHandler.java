// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler; not available here).
package configdata;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class FetchHandler {
    /** 12 hours, in seconds. */
    public static final long DEFAULT_FETCH_INTERVAL = 43200L;

    /** Reads a template, a JSON object of key -> string values, from an http or file URL. */
    public static ConfigValues fetch(String source, long timeoutSeconds) throws Exception {
        URLConnection connection = new URL(source).openConnection();
        connection.setConnectTimeout((int) (timeoutSeconds * 1000));
        connection.setReadTimeout((int) (timeoutSeconds * 1000));
        try (InputStream in = connection.getInputStream()) {
            ConfigValuesBuilder builder = ConfigValues.newBuilder();
            builder.configs = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return builder.build();
        }
    }
}
