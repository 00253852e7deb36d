// Stand-in for the Bidon SDK (not available here).
package org.bidon.sdk

import org.bidon.sdk.segment.Segment

object BidonSdk {
    private val segment = Segment()

    @JvmStatic
    fun getSegment(): Segment = segment
}
