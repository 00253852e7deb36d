// Stand-in for the AppLovin SDK's native ad helper (not available here).
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.wl;

public final class AppLovinNativeAdImpl {
    public static Object x(wl ad) {
        return "x";
    }
}
