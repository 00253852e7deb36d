// Stand-in for the AppLovin MAX SDK's MaxRewardedAd (not available here): calls are recorded, a load never gets an ad.
package com.applovin.mediation.ads

class MaxRewardedAd {
    val calls = mutableListOf<String>()

    fun setLocalExtraParameter(key: String, value: Any?) {
        calls += "extra $key"
    }

    fun loadAd() {
        calls += "load"
    }
}
