// Stand-in for BidMachine's repackaged media3 w0_2 (not available here).
package io.bidmachine.media3.exoplayer;

public final class w0_2 {
}
