// Stand-in for Sentry's hint consumer interface (not available here).
package io.sentry.util;

public interface a_2 {
    void accept(Object obj);
}
