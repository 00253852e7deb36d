// Stand-in for the Appodeal AppLovin adapter's banner listener (not available here): a failed load reports no fill.
package com.appodeal.ads.adapters.applovin.banner

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBannerCallback

internal class AppLovinBannerListener(
    private val callback: UnifiedBannerCallback,
    private val adView: AppLovinAdView,
    private val kind: Int
) : AppLovinAdLoadListener, AppLovinAdClickListener {
    override fun failedToReceiveAd(errorCode: Int) = callback.onAdLoadFailed(LoadingError.NoFill)
}
