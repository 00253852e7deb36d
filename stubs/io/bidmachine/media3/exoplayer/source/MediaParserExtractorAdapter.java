// Stand-in for BidMachine's repackaged media3 MediaParserExtractorAdapter (not available here).
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public final class MediaParserExtractorAdapter implements ProgressiveMediaExtractor {
    public MediaParserExtractorAdapter(PlayerId playerId) {
    }
}
