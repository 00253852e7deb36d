// Stand-in for the Appodeal SDK's internal core classes (not available here).
package com.appodeal.ads

import android.os.Handler
import android.os.Looper
import com.appodeal.ads.modules.common.internal.context.ContextProvider

interface AdNetworkInitializationListener
class b3_2
class t5_2
class z4_2
class e6_2(@JvmField val a: Listener) {
    fun interface Listener { fun H(adObject: z4_2, adRequest: b3_2) }
}
class w0_2 {
    companion object {
        fun a(provider: ContextProvider, adObject: z4_2, network: t5_2, listener: AdNetworkInitializationListener) {}
    }
}
object x5_2 {
    @JvmField val a = Handler(Looper.getMainLooper())
}
