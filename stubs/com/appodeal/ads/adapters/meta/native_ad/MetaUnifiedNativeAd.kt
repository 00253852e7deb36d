// Stand-in for the Appodeal Meta adapter's unified native ad (not available here).
package com.appodeal.ads.adapters.meta.native_ad

import com.appodeal.ads.MediaAssets
import com.appodeal.ads.unified.UnifiedNativeAd
import com.facebook.ads.NativeAd

class MetaUnifiedNativeAd(
    val assets: MediaAssets,
    val ad: NativeAd,
    val title: String,
    val description: String,
    val callToAction: String,
    val rating: Float?
) : UnifiedNativeAd()
