// Stand-in for the Appodeal IAB adapter's utils (not available here).
package com.appodeal.ads.adapters.iab.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IabUtils {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
}
