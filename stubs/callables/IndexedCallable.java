// Stand-in for Firebase Remote Config's merged callables (not available here).
package callables;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable<Void> {
    public final int kind;
    public final Object a;
    public final Object b;

    public IndexedCallable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /** Kind 1: applies the settings (b) to the client (a). */
    @Override
    public Void call() {
        if (kind == 1) {
            ((FirebaseRemoteConfig) a).settings = (FirebaseRemoteConfigSettings) b;
        }
        return null;
    }
}
