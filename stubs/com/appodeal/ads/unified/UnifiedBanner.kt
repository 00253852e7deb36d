// Stand-in for the Appodeal SDK's unified banner base (not available here).
package com.appodeal.ads.unified

import android.app.Activity
import com.appodeal.ads.modules.common.internal.context.ContextProvider

abstract class UnifiedBanner<T> {
    abstract fun load(contextProvider: ContextProvider, adTypeParams: UnifiedBannerParams, adUnitParams: T, callback: UnifiedBannerCallback)
    abstract fun onDestroy()
    open fun onMediationLoss(winnerNetwork: String?, winnerEcpm: Double) {}
    open fun onMediationWin() {}
    open fun onPrepareToShow(activity: Activity, adTypeParams: UnifiedBannerParams) {}
    open fun onClicked() {}
    open fun onFinished() {}
}
