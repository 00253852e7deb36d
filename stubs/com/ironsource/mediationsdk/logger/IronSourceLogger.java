// Stand-in for the IronSource SDK's logger (not available here).
package com.ironsource.mediationsdk.logger;

public final class IronSourceLogger {
    public enum IronSourceTag {
    }
}
