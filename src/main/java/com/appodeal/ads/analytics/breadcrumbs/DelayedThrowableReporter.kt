/*
 * Reports a throwable to the services, giving up and returning null if that takes longer than 20
 * seconds.
 */
package com.appodeal.ads.analytics.breadcrumbs

import io.sentry.b3_2
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun delayedThrowableReporter(
        tracker: b3_2,
        throwable: Throwable
) = withTimeoutOrNull(20000L) { reportThrowableToServices(tracker, throwable) }
