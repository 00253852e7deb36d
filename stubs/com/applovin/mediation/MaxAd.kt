// Stand-in for the AppLovin MAX ad (not available here).
package com.applovin.mediation

import android.util.Size

interface MaxAd {
    val size: Size
    val waterfall: Any?
}
