// Stand-in for the Appodeal SDK's general-params mapping (not available here).
package params

import com.appodeal.ads.analytics.models.GeneralParams

fun GeneralParams.toParameters(): Map<String, Any?> = params
