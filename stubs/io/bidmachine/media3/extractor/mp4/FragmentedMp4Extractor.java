// Stand-in for BidMachine's repackaged media3 FragmentedMp4Extractor (not available here).
package io.bidmachine.media3.extractor.mp4;

import io.bidmachine.media3.extractor.Extractor;

public final class FragmentedMp4Extractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new FragmentedMp4Extractor()};
    }
}
