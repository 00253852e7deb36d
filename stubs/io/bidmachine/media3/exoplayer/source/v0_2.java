// Stand-in for BidMachine's repackaged media3 v0_2 (not available here).
package io.bidmachine.media3.exoplayer.source;

public final class v0_2 {
}
