// Stand-in for the AppLovin SDK's ad sizes (not available here).
package com.applovin.sdk

class AppLovinAdSize private constructor() {
    companion object {
        @JvmField val BANNER = AppLovinAdSize()
        @JvmField val LEADER = AppLovinAdSize()
    }
}
