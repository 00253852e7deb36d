// Stand-in for the Appodeal IAB adapter's banner loader (not available here): it never gets an ad and hands the result to the loading contract.
package com.appodeal.ads.adapters.iab.unified

import android.content.Context

class IabBannerLoader(
    context: Context,
    url: String,
    adResponseId: String?,
    iabParamsHolder: IabAdParamsHolder,
    private val loadingContract: () -> Unit
) {
    suspend fun loadAd() = loadingContract()
}
