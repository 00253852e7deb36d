// Stand-in for the AppLovin SDK's ad load listener (not available here).
package com.applovin.sdk

interface AppLovinAdLoadListener {
    fun failedToReceiveAd(errorCode: Int)
}
