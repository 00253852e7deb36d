// Stand-in for BidMachine's repackaged media3 AnalyticsListener (not available here).
package io.bidmachine.media3.exoplayer.analytics;

public interface AnalyticsListener {
}
