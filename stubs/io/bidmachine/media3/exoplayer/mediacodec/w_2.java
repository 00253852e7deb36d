// Stand-in for BidMachine's repackaged media3 w_2 (not available here).
package io.bidmachine.media3.exoplayer.mediacodec;

public interface w_2 {
    int getScore(Object obj);
}
