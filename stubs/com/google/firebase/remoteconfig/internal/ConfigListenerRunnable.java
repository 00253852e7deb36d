// Stand-in for Firebase Remote Config's merged runnables (not available here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public final class ConfigListenerRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public ConfigListenerRunnable(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Kind 10: tells listener a the key b and the activated values c. */
    @Override
    public void run() {
        if (kind == 10) {
            ((BiConsumer) a).accept(b, c);
        }
    }
}
