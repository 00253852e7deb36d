// Stand-in for BidMachine's repackaged media3 MatroskaExtractor (not available here).
package io.bidmachine.media3.extractor.mkv;

import io.bidmachine.media3.extractor.Extractor;

public final class MatroskaExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new MatroskaExtractor()};
    }
}
