// Stand-in for the Appodeal MAX adapter's Amazon banner bidder (the Amazon SDK is not available here): Amazon never has a bid, so it answers with the error extra.
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize
import kotlinx.coroutines.CoroutineScope

class AmazonBannerBidder(private val size: DTBAdSize) : suspend (CoroutineScope) -> Pair<String, Any?>? {
    override suspend fun invoke(scope: CoroutineScope): Pair<String, Any?>? = "amazon_ad_error" to size
}
