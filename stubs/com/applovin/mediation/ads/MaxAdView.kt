// Stand-in for the AppLovin MAX SDK's MaxAdView (not available here): calls are recorded, a load never gets an ad.
package com.applovin.mediation.ads

import android.content.Context
import android.view.View

class MaxAdView(context: Context) : View(context) {
    val calls = mutableListOf<String>()

    fun setLocalExtraParameter(key: String, value: Any?) {
        calls += "extra $key"
    }

    fun loadAd() {
        calls += "load"
    }
}
