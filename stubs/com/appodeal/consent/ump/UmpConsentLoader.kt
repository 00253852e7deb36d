// Stand-in for the consent SDK's UMP consent loader (Google UMP is not available here).
package com.appodeal.consent.ump

import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.ConsentUpdateRequestParameters

internal class UmpConsentLoader {
    suspend fun load(parameters: ConsentUpdateRequestParameters): ConsentStatus = ConsentStatus.Unknown
}
