// Stand-in for kotlinx.serialization's Triple serializer (internal there).
package serializers

import kotlinx.serialization.KSerializer

class TripleSerializer(@JvmField val firstSerializer: KSerializer<*>, @JvmField val secondSerializer: Any, @JvmField val thirdSerializer: Any)
