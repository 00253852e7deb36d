// Stand-in for BidMachine's repackaged media3 TrackGroupArray (not available here).
package io.bidmachine.media3.exoplayer.source;

import android.os.Bundle;

import io.bidmachine.media3.common.Bundleable;

public final class TrackGroupArray implements Bundleable {
    public static Bundleable a(Bundle bundle) {
        return new TrackGroupArray();
    }
}
