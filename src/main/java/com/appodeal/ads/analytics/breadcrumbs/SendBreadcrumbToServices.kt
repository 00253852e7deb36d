package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import io.sentry.b3_2
import kotlinx.coroutines.flow.first

// Waits for the registered services, then sends the breadcrumb to every crash reporter that accepts breadcrumbs.
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun sendBreadcrumbToServices(
        tracker: b3_2,
        breadcrumb: BreadcrumbEntry
)= tracker.d.first { it.isNotEmpty() }.filterIsInstance<CrashReportingService>()
        .filter { it.isBreadcrumbsEnabled }
        .forEach { it.addBreadcrumb(breadcrumb.getKey(), breadcrumb.getData()) }
