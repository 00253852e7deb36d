// Stand-in for Sentry's JSON object reader (not available here): it reads one given value.
package io.sentry;

import java.util.List;

public final class f1_2 {
    private final Object value;

    public f1_2(Object value) {
        this.value = value;
    }

    public String B0() {
        return (String) value;
    }

    public Object x0() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T y0(ILogger logger, Object deserializer) {
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> p0(ILogger logger, Object deserializer) {
        return (List<T>) value;
    }
}
