/*
 * Loads a MAX banner in two steps: the suspending Amazon extras step for the view and format runs
 * first, so the view's own loadAd starts only after it returns.
 */
package com.appodeal.ads.adapters.applovin_max.banner

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.adapters.applovin_max.mediation.AmazonAdLoader

internal class MaxBannerLoader(
    private val adView: MaxAdView,
    private val adUnitParams: AppLovinMaxAdapter,
    private val adFormat: MaxAdFormat
) {
    suspend fun load() {
        AmazonAdLoader.loadBannerExtras(adView, adUnitParams.extras, adFormat)
        adView.loadAd()
    }
}
