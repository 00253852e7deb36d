/*
 * Loads a MAX interstitial after attaching Amazon bid results from the adapter's slots as local
 * extra parameters. The bids are awaited first, so loadAd runs only after every slot has resolved.
 */
package com.appodeal.ads.adapters.applovin_max.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.adapters.applovin_max.mediation.AmazonAdLoader
import kotlinx.coroutines.coroutineScope

class InterstitialLoadTask(private val ad: MaxInterstitialAd, private val adapter: AppLovinMaxAdapter) {

    suspend fun load() = coroutineScope {
        AmazonAdLoader.loadInterstitialExtras(
            interstitialAd = ad,
            amazonSlots = adapter.amazonSlots
        )
        ad.loadAd()
    }
}
