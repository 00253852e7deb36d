/*
 * Collects analytics services and a provider of general parameters, and forwards events to them
 * off the caller's thread. Logging an Event launches a coroutine on Dispatchers.Default that runs
 * DelayedEventLogger, which allows ServiceEventLogger up to 20 seconds to finish.
 * ServiceEventLogger reads servicesState and generalParamsProvider, builds the parameters and
 * calls dispatchToServices. Because that path suspends until the service set is non-empty, events
 * logged before addServices can still reach services added within the timeout.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SdkAnalyticsImpl : SdkAnalytics {

    private val scope = CoroutineScope(Dispatchers.Default)

    internal val servicesState = MutableStateFlow(emptySet<Service<*>>())

    internal var generalParamsProvider: () -> GeneralParams? = { null }

    override fun log(event: Event) {
        scope.launch {
            DelayedEventLogger(
                analytics = this@SdkAnalyticsImpl,
                event = event,
            ).invoke()
        }
    }

    override fun log(eventName: String, params: Map<String, Any?>) {
        scope.launch {
            EventParamsLogger(
                analytics = this@SdkAnalyticsImpl,
                eventName = eventName,
                params = params
            ).invoke()
        }
    }

    override fun addServices(vararg service: Service<*>): SdkAnalytics {
        // update retries its transform on contention, so concurrent addServices calls both land;
        // re-adding a service already in the set changes nothing.
        servicesState.update { it + service }

        return this
    }

    override fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics {
        generalParamsProvider = params

        return this
    }

    internal fun dispatchToServices(
        services: Set<Service<*>>,
        eventName: String,
        commonParams: Map<String, Any?>
    ) {
        // Only String values are cut, keeping their first 100 characters, so a 150-character
        // string arrives as 100. Nulls and values of other types pass through unchanged.
        val trimmedParams = commonParams
            .mapValues { it.value?.let { value -> if (value is String) value.take(VALUE_MAX_LENGTH) else value } }
        services.forEach { it.logEvent(eventName, trimmedParams) }
    }

    private companion object {
        private const val VALUE_MAX_LENGTH = 100
    }
}
