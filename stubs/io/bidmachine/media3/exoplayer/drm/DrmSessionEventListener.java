// Stand-in for BidMachine's repackaged media3 DrmSessionEventListener (not available here).
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    class EventDispatcher {
        public void drmKeysRemoved() {
        }

        public void drmKeysLoaded() {
        }

        public void drmKeysRestored() {
        }
    }
}
