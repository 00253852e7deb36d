// Stand-in for BidMachine's repackaged media3 FlagSet (not available here).
package io.bidmachine.media3.common;

public final class FlagSet {
}
