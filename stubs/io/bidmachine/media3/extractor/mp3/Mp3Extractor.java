// Stand-in for BidMachine's repackaged media3 Mp3Extractor: its frame predicate takes every frame (not available here).
package io.bidmachine.media3.extractor.mp3;

import io.bidmachine.media3.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new Mp3Extractor()};
    }

    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
