// Stand-in for Sentry's collection helpers (not available here).
package collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectionUtils {
    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        return map == null ? null : new ConcurrentHashMap<>(map);
    }
}
