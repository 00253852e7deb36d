/*
 * Holds one Amazon slot's UUID, its bid timeout in milliseconds and an optional interstitial type.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

data class AmazonSlot(
    val slotUuid: String,
    val timeoutMs: Long,
    val interstitialType: String?,
) {
    override fun toString(): String =
        "Amazon(slotUuid=$slotUuid, timeoutMs=$timeoutMs, interstitialType=$interstitialType)"
}
