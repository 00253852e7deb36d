// Stand-in for the Appodeal SDK's internal event tracker interface (not available here).
package com.appodeal.ads.modules.common.internal.service

interface InternalEventTracker {
    fun isInternalEventTrackingEnabled(): Boolean
}
