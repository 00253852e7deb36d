// Stand-in for the Appodeal Bidon adapter's ad unit params (not available here).
package com.appodeal.ads.adapters.bidon

import com.appodeal.ads.AdUnitParams

class BidonAdUnitParams(val extValue: Any?, val customAttributes: Map<String, Any?>, val loadParams: Double) : AdUnitParams
