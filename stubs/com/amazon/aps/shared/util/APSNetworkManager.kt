// Stand-in for the Amazon APS SDK's network manager (not available here).
package com.amazon.aps.shared.util

class APSNetworkManager {
    companion object {
        @JvmField val calls = ArrayList<List<Any?>>()
        fun a(manager: APSNetworkManager, url: String, body: String, type: String) { calls += listOf(manager, url, body, type) }
    }
}
