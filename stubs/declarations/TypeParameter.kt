// Stand-in for kotlin-reflect's type parameter descriptor (its internals differ in shape).
package declarations

import bidon.bigo.adapter.KotlinType

class TypeParameter(@JvmField val defaultType: KotlinType, @JvmField val upperBounds: List<KotlinType>) {
    val original: TypeParameter get() = this
    val typeConstructor: Any get() = defaultType
}
