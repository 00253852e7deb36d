// Stand-in for Firebase Remote Config's merged runnables (not available here).
package androidx.emoji2.text;

import com.google.android.gms.common.util.BiConsumer;

public final class n_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public n_2(int kind, Object a, Object b, Object c) {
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
