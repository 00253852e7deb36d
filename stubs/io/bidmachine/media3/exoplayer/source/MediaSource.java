// Stand-in for BidMachine's repackaged media3 MediaSource (not available here).
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {
    interface MediaSourceCaller {
    }

    final class MediaPeriodId {
    }
}
