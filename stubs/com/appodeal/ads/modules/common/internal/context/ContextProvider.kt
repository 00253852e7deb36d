// Stand-in for the Appodeal SDK's context provider (not available here).
package com.appodeal.ads.modules.common.internal.context

import android.app.Activity
import android.content.Context

interface ContextProvider {
    val resumedActivity: Activity?
    val applicationContext: Context
}
