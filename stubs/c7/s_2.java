// Stand-in for Firebase Messaging's RemoteMessage (not available here).
package c7;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A message bundle as delivered: "from", "gcm.notification.title"/"gcm.notification.body" for the
 * notification, every other string key is data.
 */
public final class s_2 {
    public final Bundle b;

    public s_2(Bundle b) {
        this.b = b;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : b.keySet()) {
            String value = b.getString(key);
            if (value != null && !key.equals("from") && !key.startsWith("gcm.")) {
                data.put(key, value);
            }
        }
        return data;
    }

    /** The notification, or null when the message has none. */
    public Notification z() {
        String title = b.getString("gcm.notification.title");
        String body = b.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        /** Title. */
        public final String a;
        /** Body. */
        public final String b;

        public Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
