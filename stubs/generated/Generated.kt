// Stand-in for kotlinx.serialization's generated serializer internals (internal there).
package generated

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object TypeNameSerializer {
    val descriptor = String.serializer().descriptor
}
class SingletonSerializer(@JvmField val annotations: List<Annotation>)
class GeneratedDescriptor(@JvmField val names: Array<String>, private val elements: Array<SerialDescriptor>) {
    fun elementDescriptor(index: Int): SerialDescriptor = elements[index]
}
