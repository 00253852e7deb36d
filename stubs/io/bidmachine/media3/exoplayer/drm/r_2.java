// Stand-in for BidMachine's repackaged media3 r_2 (not available here).
package io.bidmachine.media3.exoplayer.drm;

public final class r_2 {
    public static void a() {
    }
}
