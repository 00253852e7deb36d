// Stand-in for Bidon's line item (not available here).
package org.bidon.sdk.auction.models

class LineItem(private val adUnitId: String?) {
    fun getAdUnitId(): String? = adUnitId
}
