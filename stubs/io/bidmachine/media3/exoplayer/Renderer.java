// Stand-in for BidMachine's repackaged media3 Renderer (not available here).
package io.bidmachine.media3.exoplayer;

public interface Renderer {
}
