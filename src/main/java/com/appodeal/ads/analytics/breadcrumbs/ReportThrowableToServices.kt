package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import io.sentry.b3_2
import kotlinx.coroutines.flow.first

// Waits for the registered services, then reports the throwable to every crash reporter.
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun reportThrowableToServices(tracker: b3_2, throwable: Throwable)
= tracker.d.first { it.isNotEmpty() }.filterIsInstance<CrashReportingService>()
        .forEach { it.reportThrowable(throwable) }
