// Stand-in for BidMachine's repackaged media3 TrackSelector (not available here).
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.exoplayer.Renderer;

public interface TrackSelector {
    interface InvalidationListener {
        void onTrackSelectionsInvalidated();

        void onRendererCapabilitiesChanged(Renderer renderer);
    }
}
