// Stand-in for BidMachine's repackaged media3 DrmSessionManager (not available here).
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();
    }
}
