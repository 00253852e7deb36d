// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings; not available here).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public long fetchTimeoutInSeconds = 60;
    public long minimumFetchIntervalInSeconds = 43200;
}
