// Stand-in for the Amazon APS SDK's ad request (not available here): with `available` false, reaching it fails as an absent SDK would.
package com.amazon.device.ads

class DTBAdRequest {
    companion object {
        @JvmField var available = true

        val a: Any
            get() = if (available) DTBAdRequest::class else throw IllegalStateException("Amazon SDK not available")
    }
}
