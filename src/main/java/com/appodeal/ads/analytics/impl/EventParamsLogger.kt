package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import params.toParameters

/**
 * Logs a custom event by name: like [DelayedEventLogger] it waits up to 20 s for services, then
 * sends the general params, overridden by [params], to the trackers with internal tracking enabled.
 */
internal class EventParamsLogger(
    private val analytics: SdkAnalyticsImpl,
    private val eventName: String,
    private val params: Map<String, Any?>,
) {
    suspend operator fun invoke() {
        withTimeoutOrNull(20_000L) {
            val services = analytics.servicesState
                .first { it.isNotEmpty() }
                .filterIsInstance<InternalEventTracker>()
                .filter { tracker -> tracker.isInternalEventTrackingEnabled() }
                .map { tracker -> tracker as Service<*> }
                .toSet()
            val commonParams = analytics.generalParamsProvider()?.toParameters() ?: emptyMap()
            analytics.dispatchToServices(services, eventName, commonParams + params)
        }
    }
}
