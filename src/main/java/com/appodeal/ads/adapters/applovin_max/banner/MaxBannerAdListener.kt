/*
 * Turns a loaded MAX banner into host callbacks: it reports waterfall info, then revenue data,
 * then the view with its height, all built from the ad and this listener's placement and extras,
 * leaving other events to the base listener.
 */
package com.appodeal.ads.adapters.applovin_max.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.appodeal.ads.adapters.applovin_max.BaseMaxAdListener
import com.appodeal.ads.unified.UnifiedBannerCallback
import kotlin.jvm.internal.MaxUtils

internal class MaxBannerAdListener(
    val adView: MaxAdView,
    val callback: UnifiedBannerCallback,
    val placementId: String,
    val extras: String
) : BaseMaxAdListener(callback, placementId, extras) {

    override fun onAdLoaded(ad: MaxAd) {
        val adHeight = ad.size.height
        val impressionData = MaxUtils.impressionLevelData(ad, placementId, extras)
        val waterfallInfo = MaxUtils.waterfallInfo(ad.waterfall)
        callback.onAdditionalInfoLoaded(waterfallInfo)
        callback.onAdRevenueReceived(impressionData)
        callback.onAdLoaded(adView, adHeight, impressionData)
    }
}
