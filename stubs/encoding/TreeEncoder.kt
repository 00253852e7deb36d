// Stand-in for kotlinx.serialization's JSON tree encoder (internal there): it keeps the nodes put.
package encoding

import kotlinx.serialization.json.JsonElement

class TreeEncoder {
    @JvmField val tags = ArrayList<String>()
    @JvmField val nodes = LinkedHashMap<String, JsonElement>()
    fun putNode(name: String, node: JsonElement) { nodes[name] = node }
}
