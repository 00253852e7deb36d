// Stand-in for BidMachine's repackaged media3 MediaCodecInfo (not available here).
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
}
