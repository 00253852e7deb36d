// Stand-in for the Amazon APS SDK's ad sizes (not available here).
package com.amazon.device.ads

open class DTBAdSize(val width: Int, val height: Int, val slotUUID: String) {
    class DTBInterstitialAdSize(slotUUID: String) : DTBAdSize(0, 0, slotUUID)
    class DTBVideo(width: Int, height: Int, slotUUID: String) : DTBAdSize(width, height, slotUUID)
}
