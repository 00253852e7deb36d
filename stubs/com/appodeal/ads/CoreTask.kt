// Stand-in for the Appodeal SDK's core initialisation task (not available here).
package com.appodeal.ads

import kotlinx.coroutines.CompletableDeferred

object CoreTask {
    private val done = CompletableDeferred<Unit>()

    suspend fun await() = done.await()

    fun complete() = done.complete(Unit)
}
