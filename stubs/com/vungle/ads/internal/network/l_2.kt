// Stand-in for the Vungle SDK's network client (not available here).
package com.vungle.ads.internal.network

class l_2 {
    companion object {
        @JvmField val calls = ArrayList<List<Any?>>()
        fun b(client: l_2, url: String?) { calls += listOf(client, url) }
    }
}
