// Stand-in for the Appodeal Meta adapter's ad unit params (not available here).
package com.appodeal.ads.adapters.meta

import com.appodeal.ads.AdUnitParams

class MetaAdUnitParams(val placementId: String) : AdUnitParams
