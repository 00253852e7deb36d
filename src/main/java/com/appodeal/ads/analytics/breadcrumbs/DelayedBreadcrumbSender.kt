/*
 * Sends a breadcrumb to the services, giving up and returning null if that takes longer than 20
 * seconds.
 */
package com.appodeal.ads.analytics.breadcrumbs

import io.sentry.b3_2
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun delayedBreadcrumbSender(
        tracker: b3_2,
        breadcrumb: BreadcrumbEntry
) = withTimeoutOrNull(20000L) { sendBreadcrumbToServices(tracker, breadcrumb) }
