/*
 * Fetches Amazon bids for a list of slots and attaches them as local extra parameters to MAX
 * banner, interstitial or rewarded ads. The three load functions differ only in their target ad
 * and format. Each calls fetchAmazonBids and sets every returned key-value pair on the ad. Slots
 * are processed one after another, so the caller waits for all of them before continuing.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonBannerBidder
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonInterstitialBidder
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonRewardedBidder
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.withTimeoutOrNull

object AmazonAdLoader {
    /**
     * Evaluated on first access and then reused for every later call.
     */
    private val amazonAvailable: Lazy<Boolean> = lazy(AmazonAvailabilityCheck.instance)

    suspend fun loadBannerExtras(
        adView: MaxAdView,
        amazonSlots: ArrayList<AmazonSlot>,
        maxAdFormat: MaxAdFormat
    ) {
        fetchAmazonBids(
            amazonSlots = amazonSlots,
            maxAdFormat = maxAdFormat
        ).forEach {
            adView.setLocalExtraParameter(it.first, it.second)
        }
    }

    suspend fun loadInterstitialExtras(
        interstitialAd: MaxInterstitialAd,
        amazonSlots: ArrayList<AmazonSlot>
    ) {
        fetchAmazonBids(
            amazonSlots = amazonSlots,
            maxAdFormat = MaxAdFormat.INTERSTITIAL
        ).forEach {
            interstitialAd.setLocalExtraParameter(it.first, it.second)
        }
    }

    suspend fun loadRewardedExtras(
        rewardedAd: MaxRewardedAd,
        amazonSlots: ArrayList<AmazonSlot>
    ) {
        fetchAmazonBids(
            amazonSlots = amazonSlots,
            maxAdFormat = MaxAdFormat.REWARDED
        ).forEach {
            rewardedAd.setLocalExtraParameter(it.first, it.second)
        }
    }

    /**
     * Returns one pair per slot that yields a bid. A slot is dropped when the SDK is unavailable,
     * its bid comes back null, its banner request times out or its format is unsupported. An empty
     * slot list gives an empty result.
     */
    suspend fun fetchAmazonBids(amazonSlots: ArrayList<AmazonSlot>,
                                maxAdFormat: MaxAdFormat): List<Pair<String, Any?>> {
        return amazonSlots.mapNotNull { slot ->
            if (!amazonAvailable.value) {
                logInternal("AmazonAdLoader", "Amazon SDK is not available")
                return@mapNotNull null
            }

            val placement = slot.slotUuid
            val lifecycle = slot.timeoutMs

            return@mapNotNull when {
                maxAdFormat == MaxAdFormat.INTERSTITIAL -> {
                    // Only "video" selects the 320x480 video size. "static", null and any other
                    // value fall back to the interstitial size.
                    val size = when (slot.interstitialType) {
                        "static" -> DTBAdSize.DTBInterstitialAdSize(placement)
                        "video" -> DTBAdSize.DTBVideo(320, 480, placement)
                        else -> DTBAdSize.DTBInterstitialAdSize(placement)
                    }
                    AmazonInterstitialBidder.bidder.fetchBid(size, lifecycle)
                }
                maxAdFormat == MaxAdFormat.REWARDED -> {
                    val size = DTBAdSize.DTBVideo(320, 480, placement)
                    AmazonRewardedBidder.bidder.fetchBid(size, lifecycle)
                }
                maxAdFormat == MaxAdFormat.BANNER -> {
                    val size = DTBAdSize(320, 50, placement)
                    // withTimeoutOrNull reads timeoutMs as milliseconds and returns null if the
                    // bidder has not finished. A slow slot is dropped instead of failing the whole
                    // list.
                    withTimeoutOrNull(lifecycle, AmazonBannerBidder(size))
                }
                maxAdFormat == MaxAdFormat.LEADER -> {
                    val size = DTBAdSize(728, 90, placement)
                    withTimeoutOrNull(lifecycle, AmazonBannerBidder(size))
                }
                maxAdFormat == MaxAdFormat.MREC -> {
                    val size = DTBAdSize(300, 250, placement)
                    withTimeoutOrNull(lifecycle, AmazonBannerBidder(size))
                }
                else -> null
            }
        }
    }
}
