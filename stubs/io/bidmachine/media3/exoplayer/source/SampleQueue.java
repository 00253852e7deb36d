// Stand-in for BidMachine's repackaged media3 SampleQueue: its release action, recorded (not available here).
package io.bidmachine.media3.exoplayer.source;

public final class SampleQueue {
    public static Object last;

    public static void a(v0_2 obj) {
        last = obj;
    }
}
