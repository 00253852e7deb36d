package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.Event
import kotlinx.coroutines.withTimeoutOrNull

internal class DelayedEventLogger(
    private val analytics: SdkAnalyticsImpl,
    private val event: Event,
) {

    /**
     * If no service is added within 20 s, the wait is cancelled and the event is dropped.
     */
    suspend operator fun invoke() {
        // Gives up if the event could not be logged within 20 seconds
        withTimeoutOrNull(20_000L) {
            ServiceEventLogger(analytics, event).invoke()
        }
    }
}
