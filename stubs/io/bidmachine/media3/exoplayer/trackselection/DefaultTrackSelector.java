// Stand-in for BidMachine's repackaged media3 DefaultTrackSelector (not available here).
package io.bidmachine.media3.exoplayer.trackselection;

import android.os.Bundle;

import io.bidmachine.media3.common.Bundleable;

/**
 * Both ignore the bundle; media3 restores fields from it.
 */
public final class DefaultTrackSelector {
    public static final class SelectionOverride implements Bundleable {
        public static Bundleable a(Bundle bundle) {
            return new SelectionOverride();
        }
    }

    public static final class Parameters implements Bundleable {
        public static Bundleable a(Bundle bundle) {
            return new Parameters();
        }
    }
}
