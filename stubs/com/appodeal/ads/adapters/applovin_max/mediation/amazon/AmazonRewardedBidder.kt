// Stand-in for the Appodeal MAX adapter's Amazon rewarded bidder (the Amazon SDK is not available here).
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

object AmazonRewardedBidder {
    val bidder = AmazonInterstitialBidder.Bidder()
}
