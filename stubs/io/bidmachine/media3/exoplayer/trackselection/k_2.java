// Stand-in for BidMachine's repackaged media3 k_2 (not available here).
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.exoplayer.Renderer;

public final class k_2 {
    public static void a(TrackSelector.InvalidationListener listener, Renderer renderer) {
    }
}
