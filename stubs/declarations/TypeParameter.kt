// Stand-in for kotlin-reflect's type parameter descriptor (its internals differ in shape).
package declarations

import bidon.bigo.adapter.KotlinType

class TypeParameter(name: String, @JvmField val upperBounds: List<KotlinType>) {
    @JvmField val defaultType = KotlinType(name, parameter = this)
    val original: TypeParameter get() = this
    val typeConstructor: Any get() = defaultType
}
