/*
 * Turns Meta native ad events into calls on a UnifiedNativeCallback. On load it picks an icon,
 * preferring the preloaded drawable over the remote URL, adds the cover image, and wraps a
 * NativeAd with its texts and star rating into MetaUnifiedNativeAd, which it reports as loaded.
 * Every other outcome reports a load failure.
 */
package com.appodeal.ads.adapters.meta.native_ad

import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.adapters.meta.MetaNetwork
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener

internal class MetaNativeAdListener(
    private val callback: UnifiedNativeCallback
) : NativeAdListener {

    override fun onAdLoaded(ad: Ad) {
        val callback = callback
        try {
            // The cast throws for an ad that is not a NativeAdBase, and the catch below turns
            // that, like any other exception, into InternalError.
            val nativeAdBase = ad as NativeAdBase
            var mediaData: ImageData? =
                nativeAdBase.preloadedIconViewDrawable?.let { ImageData.LocalDrawable(it) }
            if (mediaData == null) {
                // Fall back to the icon's remote URL when no preloaded drawable is available.
                mediaData = nativeAdBase.adIcon?.url?.let { ImageData.Remote(it) }
            }
            val assets = MediaAssets(mediaData,
                nativeAdBase.adCoverImage?.url?.let { url -> ImageData.Remote(url) }
            )

            // A NativeAdBase that is not a NativeAd yields null here and is reported as NoFill.
            // Missing texts become empty strings, while a missing rating stays null.
            val nativeAd = if (nativeAdBase is NativeAd) {
                MetaUnifiedNativeAd(
                    assets = assets,
                    ad = nativeAdBase,
                    title = nativeAdBase.advertiserName ?: "",
                    description = nativeAdBase.adBodyText ?: "",
                    callToAction = nativeAdBase.adCallToAction ?: "",
                    rating = nativeAdBase.adStarRating?.value?.toFloat()
                )
            } else null

            if (nativeAd != null) {
                callback.onAdLoaded(nativeAd)
            } else {
                callback.onAdLoadFailed(LoadingError.NoFill)
            }
        } catch (exception: Exception) {
            callback.onAdLoadFailed(LoadingError.InternalError)
        }
    }

    override fun onAdClicked(ad: Ad) {
        callback.onAdClicked()
    }

    override fun onError(ad: Ad?, error: AdError?) {
        // Destroys the failed ad before reporting. The error is printed only when present, but
        // mapError receives it even when it is null.
        ad?.destroy()
        error?.run { callback.printError(this.errorMessage, this.errorCode) }
        callback.onAdLoadFailed(MetaNetwork.mapError(error))
    }

    /**
     * Impressions and media downloads need no action here.
     */
    override fun onLoggingImpression(ad: Ad) = Unit

    override fun onMediaDownloaded(ad: Ad) = Unit
}
