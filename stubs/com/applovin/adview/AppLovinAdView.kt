// Stand-in for the AppLovin SDK's banner view (not available here): it never shows an ad.
package com.applovin.adview

import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(sdk: AppLovinSdk?, size: AppLovinAdSize, @JvmField val adUnitId: String?, context: Context) :
    FrameLayout(context) {
    @JvmField val calls = ArrayList<List<Any?>>()
    fun setAdLoadListener(listener: Any?) { calls += listOf("load", listener) }
    fun setAdClickListener(listener: Any?) { calls += listOf("click", listener) }
    fun setAdDisplayListener(listener: Any?) { calls += listOf("display", listener) }
    fun loadNextAd() { calls += listOf("loadNextAd") }
}
