// Stand-in for the Bidon SDK's segment (not available here).
package org.bidon.sdk.segment

class Segment {
    var attributes: Map<String, Any?> = emptyMap()

    fun setCustomAttributes(attributes: Map<String, Any?>) {
        this.attributes = attributes
    }
}
