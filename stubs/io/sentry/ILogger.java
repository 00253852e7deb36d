// Stand-in for Sentry's logger interface (not available here).
package io.sentry;

public interface ILogger {
}
