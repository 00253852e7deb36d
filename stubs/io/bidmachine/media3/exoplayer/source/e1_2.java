// Stand-in for BidMachine's repackaged media3 e1_2: a forwarded event, recorded (not available here).
package io.bidmachine.media3.exoplayer.source;

public final class e1_2 {
    public static Object last;

    public static void a(Object obj) {
        last = obj;
    }
}
