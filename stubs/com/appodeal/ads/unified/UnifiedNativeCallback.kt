// Stand-in for the Appodeal SDK's unified native callback (not available here).
package com.appodeal.ads.unified

import com.appodeal.ads.networking.LoadingError

interface UnifiedNativeCallback {
    fun onAdLoaded(nativeAd: UnifiedNativeAd)
    fun onAdLoadFailed(error: LoadingError)
    fun onAdClicked()
    fun printError(message: String?, code: Int?)
}
