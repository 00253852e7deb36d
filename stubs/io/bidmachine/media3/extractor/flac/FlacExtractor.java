// Stand-in for BidMachine's repackaged media3 FlacExtractor (not available here).
package io.bidmachine.media3.extractor.flac;

import io.bidmachine.media3.extractor.Extractor;

public final class FlacExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new FlacExtractor()};
    }
}
