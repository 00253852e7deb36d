// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings; not available here).
package androidx.emoji2.text;

public final class z_2 {
    /** Fetch timeout, seconds. */
    public long a = 60;
    /** Minimum fetch interval, seconds. */
    public long b = 43200;
}
