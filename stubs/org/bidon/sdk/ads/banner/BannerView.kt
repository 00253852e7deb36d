// Stand-in for the Bidon SDK's banner view (not available here): it never has an ad, so a load reports no fill; calls are recorded.
package org.bidon.sdk.ads.banner

import android.app.Activity
import android.content.Context

class BannerView(context: Context) {
    var format: BannerFormat? = null
    val extras = mutableMapOf<String, Any?>()
    val calls = mutableListOf<String>()
    private var listener: BannerListener? = null

    fun setBannerFormat(format: BannerFormat) {
        this.format = format
    }

    fun addExtra(key: String, value: Any?) {
        extras[key] = value
    }

    fun setBannerListener(listener: BannerListener?) {
        this.listener = listener
    }

    fun loadAd(activity: Activity, pricefloor: Double) {
        calls += "load $pricefloor"
        listener?.onAdLoadFailed()
    }

    fun showAd() {
        calls += "show"
    }

    fun notifyWin() {
        calls += "win"
    }

    fun notifyLoss(winnerNetwork: String, winnerEcpm: Double) {
        calls += "loss $winnerNetwork $winnerEcpm"
    }

    fun destroyAd() {
        calls += "destroy"
    }
}
