// Stand-in for the Appodeal SDK's unified banner callback (not available here).
package com.appodeal.ads.unified

import android.view.View
import com.appodeal.ads.networking.LoadingError

interface UnifiedBannerCallback {
    fun onAdLoaded(view: View, height: Int, impressionData: Any?)
    fun onAdLoadFailed(error: LoadingError)
    fun onAdditionalInfoLoaded(info: Any?)
    fun onAdRevenueReceived(impressionData: Any?)
}
