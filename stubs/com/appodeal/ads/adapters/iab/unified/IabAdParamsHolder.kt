// Stand-in for the Appodeal IAB adapter's params holder (not available here).
package com.appodeal.ads.adapters.iab.unified

import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdUnitParams

class IabAdParamsHolder(params: MraidAdUnitParams, kind: Int)
