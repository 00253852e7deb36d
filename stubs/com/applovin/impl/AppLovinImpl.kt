// Stand-in for the AppLovin SDK's internal classes (not available here).
package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.sdk.AppLovinAd

class e0_2
class h5_2 { companion object { fun d(target: h5_2, ad: e0_2, activity: Activity, placement: String) {} } }
class ic_2 {
    companion object {
        fun L(listener: AppLovinAdViewEventListener, ad: AppLovinAd, view: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) {}
    }
}
class v_2 {
    class b_2
    companion object { fun a(target: v_2, state: b_2, a: String, b: String) {} }
}
class vb_2 {
    companion object {
        @JvmField val calls = ArrayList<List<Any?>>()
        fun c(target: vb_2, context: Context, observer: AppLovinFullscreenAdViewObserver, parent: ViewGroup) {
            calls += listOf(target, context, observer, parent)
        }
    }
}
