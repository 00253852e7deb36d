// Stand-in for the AppLovin SDK's banner view (not available here): it never has an ad, so a load reports no fill (204).
package com.applovin.adview

import android.content.Context
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(sdk: AppLovinSdk, val size: AppLovinAdSize, adUnitId: String, context: Context) {
    private var loadListener: AppLovinAdLoadListener? = null

    fun setAdLoadListener(listener: AppLovinAdLoadListener?) {
        loadListener = listener
    }

    fun setAdClickListener(listener: AppLovinAdClickListener?) {}

    fun loadNextAd() {
        loadListener?.failedToReceiveAd(204)
    }

    fun destroy() {}
}
