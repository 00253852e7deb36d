// Stand-in for Sentry's renamed holder of the registered services and their scope (not available here).
package io.sentry

import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class b3_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    val c = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val d = MutableStateFlow(emptySet<Service<*>>())

    fun a(services: Array<out Service<*>>) = d.update { it + services }
}
