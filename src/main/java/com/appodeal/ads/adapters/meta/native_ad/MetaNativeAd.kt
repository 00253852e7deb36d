/*
 * Starts a Meta native ad load: load builds a NativeAd for the placement id on the application
 * context, attaches a MetaNativeAdListener that reports results to the callback, asks for all
 * media to be cached, then starts loading.
 */
package com.appodeal.ads.adapters.meta.native_ad

import com.appodeal.ads.adapters.meta.MetaAdUnitParams
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.unified.UnifiedNative
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedNativeParams
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase

class MetaNativeAd: UnifiedNative<MetaAdUnitParams>() {

    override fun load(
            contextProvider: ContextProvider,
            adTypeParams: UnifiedNativeParams,
            adUnitParams: MetaAdUnitParams,
            callback: UnifiedNativeCallback
    ) {
        val context = contextProvider.applicationContext

        val nativeAd = NativeAd(context, adUnitParams.placementId)

        val nativeAdBase = nativeAd
                .buildLoadAdConfig()
                .withAdListener(MetaNativeAdListener(callback))
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build()

        nativeAd.loadAd(nativeAdBase)
    }

    /**
     * The NativeAd is only a local in load, so this object holds nothing to release.
     */
    override fun onDestroy() {
        /* no implementation */
    }
}
