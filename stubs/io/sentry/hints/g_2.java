// Stand-in for Sentry's hint type g_2 (not available here).
package io.sentry.hints;

public interface g_2 {
    void c(boolean flag);
}
