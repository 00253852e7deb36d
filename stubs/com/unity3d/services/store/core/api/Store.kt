// Stand-in for the Unity Ads SDK's store API (not available here).
package com.unity3d.services.store.core.api

object Store {
    @JvmField val calls = ArrayList<List<Any?>>()
    fun a(operationId: Int?, result: String?) { calls += listOf(operationId, result) }
}
