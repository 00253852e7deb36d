// Stand-in for BidMachine's repackaged media3 e0_2: player listener events, recorded (not available here).
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public final class e0_2 {
    public static String last;

    public static void c(Player.Listener listener) {
        last = "c";
    }

    public static void B(boolean flag, Player.Listener listener) {
        last = "B " + flag;
    }

    public static void k(boolean flag, Player.Listener listener) {
        last = "k " + flag;
    }
}
