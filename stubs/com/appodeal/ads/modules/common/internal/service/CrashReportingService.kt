// Stand-in for the Appodeal SDK's crash-reporting service interface (not available here).
package com.appodeal.ads.modules.common.internal.service

interface CrashReportingService {
    val isBreadcrumbsEnabled: Boolean
    fun addBreadcrumb(key: String?, data: Map<String, String?>)
    fun reportThrowable(throwable: Throwable)
}
