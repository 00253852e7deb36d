// Stand-in for the Appodeal SDK's service interface (not available here).
package com.appodeal.ads.modules.common.internal.service

interface Service<T> {
    fun logEvent(eventName: String, params: Map<String, Any?>)
}
