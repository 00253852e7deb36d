// Stand-in for BidMachine's repackaged media3 PlayerId (not available here).
package io.bidmachine.media3.exoplayer.analytics;

public final class PlayerId {
}
