// Stand-in for the Appodeal MAX adapter (not available here).
package com.appodeal.ads.adapters.applovin_max

import com.appodeal.ads.adapters.applovin_max.mediation.AmazonSlot

class AppLovinMaxAdapter {
    val extras = ArrayList<AmazonSlot>()
    val amazonSlots = ArrayList<AmazonSlot>()
}
