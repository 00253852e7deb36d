// Stand-in for the Appodeal SDK's context provider interface (not available here).
package com.appodeal.ads.modules.common.internal.context;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider extends ActivityProvider {
    Activity getResumedActivity();

    Context getApplicationContext();
}
