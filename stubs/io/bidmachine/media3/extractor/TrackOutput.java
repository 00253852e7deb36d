// Stand-in for BidMachine's repackaged media3 TrackOutput (not available here).
package io.bidmachine.media3.extractor;

public interface TrackOutput {
}
