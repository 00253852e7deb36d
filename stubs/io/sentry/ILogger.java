// Stand-in for Sentry's logger interface (not available here).
package io.sentry;

public interface ILogger {
    default void c(d3_2 level, String message, Throwable error) {
    }
}
