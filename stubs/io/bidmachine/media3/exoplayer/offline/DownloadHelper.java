// Stand-in for BidMachine's repackaged media3 DownloadHelper (not available here).
package io.bidmachine.media3.exoplayer.offline;

public final class DownloadHelper {
    public static void a() {
    }
}
