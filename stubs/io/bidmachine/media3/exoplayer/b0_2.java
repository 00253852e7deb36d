// Stand-in for BidMachine's repackaged media3 b0_2: a player listener event, recorded (not available here).
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public final class b0_2 {
    public static String last;

    public static void f(boolean flag, Player.Listener listener) {
        last = "f " + flag;
    }
}
