// Stand-in for the Appodeal SDK's unified banner params (not available here).
package com.appodeal.ads.unified

import android.content.Context

interface UnifiedBannerParams {
    fun needLeaderBoard(context: Context): Boolean
    fun useSmartBanners(context: Context): Boolean
    fun obtainPlacementId(): String?
}
