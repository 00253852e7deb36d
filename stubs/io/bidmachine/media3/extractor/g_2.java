// Stand-in for BidMachine's repackaged media3 g_2 (not available here).
package io.bidmachine.media3.extractor;

import android.net.Uri;

import java.util.Map;

public final class g_2 implements Extractor {
    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] b() {
        return new Extractor[] {new g_2()};
    }
}
