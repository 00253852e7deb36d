// Stand-in for BidMachine's repackaged media3 FlvExtractor (not available here).
package io.bidmachine.media3.extractor.flv;

import io.bidmachine.media3.extractor.Extractor;

public final class FlvExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new FlvExtractor()};
    }
}
