// Stand-in for the Appodeal SDK (not available here): initializes without errors and never has an ad.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.Collections;

public final class Appodeal {
    public static InterstitialCallbacks interstitialCallbacks;

    public static void muteVideosIfCallsMuted(boolean mute) {
    }

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        if (callback != null) {
            callback.onInitializationFinished(Collections.emptyList());
        }
    }

    public static void destroy(int adTypes) {
    }

    public static void setBannerViewId(int id) {
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    /**
     * Always false in this stub, while the Appodeal SDK answers whether an ad of these types is
     * loaded.
     */
    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}
