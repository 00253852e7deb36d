// Stand-in for the Appodeal MAX adapter's Amazon interstitial bidder (the Amazon SDK is not available here): Amazon never has a bid, so it answers with the error extra.
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize

object AmazonInterstitialBidder {
    val bidder = Bidder()

    class Bidder {
        suspend fun fetchBid(size: DTBAdSize, timeoutMs: Long): Pair<String, Any?>? = "amazon_ad_error" to size
    }
}
