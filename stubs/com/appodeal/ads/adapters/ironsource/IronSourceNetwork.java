// Stand-in for the Appodeal IronSource adapter's network class (not available here).
package com.appodeal.ads.adapters.ironsource;

import android.app.Activity;

import com.appodeal.ads.utils.app.AppState;
import com.ironsource.mediationsdk.logger.IronSourceLogger;

public final class IronSourceNetwork {
    public static void a(Activity activity, AppState appState, boolean flag) {
    }

    public static void b(IronSourceLogger.IronSourceTag tag, String message, int logLevel) {
    }
}
