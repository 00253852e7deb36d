// Stand-in for the Appodeal IAB adapter's MRAID banner handler (not available here): markup builds the view ad but never an ad, so it reports no fill; calls are recorded.
package com.appodeal.ads.adapters.iab.mraid.unified

import android.app.Activity
import android.content.Context
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams

class MraidBannerHandler(private val adapter: MraidAdapter<UnifiedBannerParams, UnifiedBannerCallback>) {
    val calls = mutableListOf<String>()

    fun loadMarkup(context: Context, adParams: UnifiedBannerParams, mraidParams: MraidAdUnitParams, adCallback: UnifiedBannerCallback) {
        calls += "markup"
        adapter.createViewAd(adParams, mraidParams, adCallback)
        adCallback.onAdLoadFailed(LoadingError.NoFill)
    }

    fun show(activity: Activity, adParams: UnifiedBannerParams) {
        calls += "show"
    }

    fun onClicked() {
        calls += "clicked"
    }

    fun onFinished() {
        calls += "finished"
    }

    fun onDestroy() {
        calls += "destroy"
    }
}
