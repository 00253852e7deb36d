package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdRequest

// Returns true when the Amazon SDK classes can be accessed at runtime.
class AmazonAvailabilityCheck : () -> Boolean {
    companion object {
        val instance =
            AmazonAvailabilityCheck()
    }

    override fun invoke(): Boolean = try {
        // Accessing this member makes the runtime resolve DTBAdRequest; any Exception counts as
        // unavailable.
        DTBAdRequest.a
        true
    } catch (ex: Exception) {
        false
    }
}
