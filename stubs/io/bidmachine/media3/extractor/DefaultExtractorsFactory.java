// Stand-in for BidMachine's repackaged media3 DefaultExtractorsFactory (not available here).
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    public static Constructor a() {
        return null;
    }

    public static Constructor b() {
        return null;
    }
}
