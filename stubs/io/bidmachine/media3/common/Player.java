// Stand-in for BidMachine's repackaged media3 Player (not available here).
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
        void onRenderedFirstFrame();
    }
}
