// Stand-in for BidMachine's repackaged media3 MediaCodecUtil: two codec scores, told apart (not available here).
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    public static int a(MediaCodecInfo info) {
        return 1;
    }

    public static int b(MediaCodecInfo info) {
        return 2;
    }
}
