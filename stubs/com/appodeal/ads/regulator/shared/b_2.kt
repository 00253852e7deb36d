// Stand-in for the Appodeal SDK's (renamed) task that applies a changed preference to a_2 (not available here).
package com.appodeal.ads.regulator.shared

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class b_2(
    private val key: String?,
    private val owner: a_2,
    private val prefs: SharedPreferences,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.values.update { it + (key to prefs.all[key]) }
}
