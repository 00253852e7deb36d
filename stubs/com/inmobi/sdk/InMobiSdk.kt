// Stand-in for the InMobi SDK's entry point (not available here).
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

interface SdkInitializationListener

object InMobiSdk {
    @JvmField val calls = ArrayList<List<Any?>>()
    fun c(listener: SdkInitializationListener?, accountId: String) { calls += listOf(listener, accountId) }
    fun a(context: Context, listener: SdkInitializationListener, accountId: String, consent: JSONObject) {}
}
