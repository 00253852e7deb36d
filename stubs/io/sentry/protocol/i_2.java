// Stand-in for Sentry's protocol deserializer selector (not available here).
package io.sentry.protocol;

public final class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
