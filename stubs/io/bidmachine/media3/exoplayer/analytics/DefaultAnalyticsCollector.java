// Stand-in for BidMachine's repackaged media3 DefaultAnalyticsCollector (not available here).
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.FlagSet;

public final class DefaultAnalyticsCollector {
    public static void W(AnalyticsListener listener, FlagSet flags) {
    }
}
