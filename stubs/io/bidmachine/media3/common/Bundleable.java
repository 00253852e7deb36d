// Stand-in for BidMachine's repackaged media3 Bundleable (not available here).
package io.bidmachine.media3.common;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
