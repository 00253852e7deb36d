// Stand-in for the Appodeal IAB adapter's MRAID view ad (not available here).
package com.appodeal.ads.adapters.iab.mraid.unified

import com.appodeal.ads.unified.UnifiedBannerCallback

class MraidViewAd(callback: UnifiedBannerCallback, params: MraidAdUnitParams, viewOptions: Any?) : MraidViewAdBase()
