/*
 * Pairs a boolean c with a tag b and forwards c on each call. accept passes it to the hint's c
 * method, and invoke sends it with a Player.Listener to one of three static helpers chosen by b.
 * Both fields are final, so behaviour is fixed at construction.
 */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

public final class x_2 implements ListenerSet.Event, io.sentry.util.a_2 {
    public final boolean c;
    public final int b;

    public x_2(boolean c, int b) {
        this.b = b;
        this.c = c;
    }

    /**
     * Tag 3 and every other tag make the same call with c.
     */
    public final void accept(Object obj) {
        io.sentry.hints.g_2 hint = (io.sentry.hints.g_2) obj;
        switch (this.b) {
            case 3:
                hint.c(this.c);
                return;
            default:
                hint.c(this.c);
                return;
        }
    }

    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Tags 0 and 1 go to different e0_2 helpers; any other tag goes to b0_2.f.
        switch (this.b) {
            case 0:
                e0_2.B(this.c, listener);
                return;
            case 1:
                e0_2.k(this.c, listener);
                return;
            default:
                b0_2.f(this.c, listener);
                return;
        }
    }
}
