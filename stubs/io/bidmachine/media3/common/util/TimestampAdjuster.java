// Stand-in for BidMachine's repackaged media3 TimestampAdjuster (not available here).
package io.bidmachine.media3.common.util;

public final class TimestampAdjuster {
}
