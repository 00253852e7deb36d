// Stand-in for the Appodeal MAX adapter's base ad listener (not available here).
package com.appodeal.ads.adapters.applovin_max

import com.applovin.mediation.MaxAd
import com.appodeal.ads.unified.UnifiedBannerCallback

abstract class BaseMaxAdListener(callback: UnifiedBannerCallback, placementId: String, extras: String) {
    abstract fun onAdLoaded(ad: MaxAd)
}
