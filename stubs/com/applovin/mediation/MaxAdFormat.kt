// Stand-in for the AppLovin MAX ad formats (not available here).
package com.applovin.mediation

class MaxAdFormat {
    companion object {
        @JvmField val BANNER = MaxAdFormat()
        @JvmField val LEADER = MaxAdFormat()
        @JvmField val MREC = MaxAdFormat()
        @JvmField val INTERSTITIAL = MaxAdFormat()
        @JvmField val REWARDED = MaxAdFormat()
    }
}
