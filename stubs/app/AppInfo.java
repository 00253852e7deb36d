// Stand-in for the Appodeal SDK's app info (not available here).
package app;

public final class AppInfo {
}
