// Stand-in for the Amazon APS SDK's privacy manager (not available here).
package com.amazon.aps.ads.privacy;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ApsPrivacyManager {
    /** The privacy values last read from the preferences, by key. */
    public final Map<String, Object> values = new HashMap<>();

    /** Re-reads a changed preference. */
    public static void a(ApsPrivacyManager manager, SharedPreferences prefs, String key) {
        manager.values.put(key, prefs == null ? null : prefs.getAll().get(key));
    }
}
