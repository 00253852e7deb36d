// Stand-in for Sentry's deserializer selector and contexts reader (not available here).
package io.sentry;

import java.util.Map;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> e(f1_2 reader, ILogger logger) {
        return (Map<String, Object>) reader.x0();
    }
}
