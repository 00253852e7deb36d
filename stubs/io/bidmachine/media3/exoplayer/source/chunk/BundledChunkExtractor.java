// Stand-in for BidMachine's repackaged media3 BundledChunkExtractor (not available here).
package io.bidmachine.media3.exoplayer.source.chunk;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.TrackOutput;

import java.util.List;

public final class BundledChunkExtractor implements ChunkExtractor {
    /**
     * Ignores arguments; media3 chooses the extractor from the format.
     */
    public static ChunkExtractor a(int trackType, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        return new BundledChunkExtractor();
    }
}
