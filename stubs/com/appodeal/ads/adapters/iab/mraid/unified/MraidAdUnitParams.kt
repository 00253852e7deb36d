// Stand-in for the Appodeal IAB adapter's MRAID ad unit params (not available here).
package com.appodeal.ads.adapters.iab.mraid.unified

import com.appodeal.ads.AdUnitParams

class MraidAdUnitParams(val markup: String, val url: String, val viewOptions: Any?, val adResponseId: String?) : AdUnitParams
