// Stand-in for the consent SDK's public types and ConsentManager (not available here).
package com.appodeal.consent

import android.content.Context

enum class CmpType(val typeName: String) { Ump("ump"), None("none") }

enum class ConsentStatus(val statusName: String) {
    Unknown("UNKNOWN"), Required("REQUIRED"), NotRequired("NOT_REQUIRED"), Obtained("OBTAINED")
}

sealed class ConsentManagerError(message: String?, cause: Throwable?) : Exception(message, cause) {
    class RequestError(message: String? = null, cause: Throwable? = null) : ConsentManagerError(message, cause)
    class ServerError(message: String) : ConsentManagerError(message, null)
    class InternalError(message: String) : ConsentManagerError(message, null)
    class TimeoutError(message: String) : ConsentManagerError(message, null)
}

/** The caller builds the request with its Context. */
class ConsentUpdateRequestParameters(val context: Context)

class StatusConsentResult(val status: ConsentStatus)

class UmpConsentResult(val result: Any?)

fun interface OnConsentFormDismissedListener {
    fun onConsentFormDismissed(error: ConsentManagerError?)
}

object ConsentManager {
    /** Without the consent service the status stays unknown; it is reported as loaded. */
    @JvmStatic
    fun load(context: Context, onLoaded: (ConsentStatus) -> Unit, onFailed: (ConsentManagerError) -> Unit) = onLoaded(ConsentStatus.Unknown)
}
