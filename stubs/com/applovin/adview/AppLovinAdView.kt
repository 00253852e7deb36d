// Stand-in for the AppLovin SDK's banner view (not available here): it never has an ad, so a load reports no fill (204).
package com.applovin.adview

import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(sdk: AppLovinSdk?, val size: AppLovinAdSize, @JvmField val adUnitId: String?, context: Context) :
    FrameLayout(context) {
    @JvmField val calls = ArrayList<List<Any?>>()
    private var loadListener: AppLovinAdLoadListener? = null

    fun setAdLoadListener(listener: Any?) {
        calls += listOf("load", listener)
        loadListener = listener as? AppLovinAdLoadListener
    }

    fun setAdClickListener(listener: Any?) { calls += listOf("click", listener) }
    fun setAdDisplayListener(listener: Any?) { calls += listOf("display", listener) }

    fun loadNextAd() {
        calls += listOf("loadNextAd")
        loadListener?.failedToReceiveAd(204)
    }

    fun destroy() {}
}
