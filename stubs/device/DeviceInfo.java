// Stand-in for the Appodeal SDK's device info (not available here).
package device;

public final class DeviceInfo {
}
