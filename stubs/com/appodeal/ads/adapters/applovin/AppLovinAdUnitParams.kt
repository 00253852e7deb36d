// Stand-in for the Appodeal AppLovin adapter's ad unit params (not available here).
package com.appodeal.ads.adapters.applovin

import com.appodeal.ads.AdUnitParams

class AppLovinAdUnitParams(val sdkKey: String, val adUnitId: String) : AdUnitParams
