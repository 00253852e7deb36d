// Stand-in for BidMachine's repackaged media3 HlsMediaChunkExtractor (not available here).
package io.bidmachine.media3.exoplayer.hls;

public interface HlsMediaChunkExtractor {
}
