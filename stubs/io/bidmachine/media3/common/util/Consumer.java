// Stand-in for BidMachine's repackaged media3 Consumer (not available here).
package io.bidmachine.media3.common.util;

public interface Consumer {
    void accept(Object obj);
}
