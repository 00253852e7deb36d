// Stand-in for the Appodeal IAB adapter's MRAID adapter contract (not available here).
package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.Context

interface MraidAdapter<P, C> {
    fun createViewAd(viewAdParams: P, mraidParams: MraidAdUnitParams, adCallback: C): MraidViewAdBase
    fun loadMraid(context: Context, adParams: P, mraidParams: MraidAdUnitParams, adCallback: C, url: String)
}
