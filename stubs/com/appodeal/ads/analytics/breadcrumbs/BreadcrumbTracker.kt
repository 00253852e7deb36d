// Stand-in for the Appodeal SDK's breadcrumb interfaces (not available here).
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service
import io.sentry.b3_2

interface BreadcrumbEntry {
    fun getKey(): String?
    fun getData(): Map<String, String?>
}

interface BreadcrumbTracker {
    fun addServices(vararg service: Service<*>): b3_2?
}
