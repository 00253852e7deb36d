// Stand-in for BidMachine's repackaged media3 ExtractorInput (not available here).
package io.bidmachine.media3.extractor;

public interface ExtractorInput {
}
