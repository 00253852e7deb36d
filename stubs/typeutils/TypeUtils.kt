// Stand-in for kotlin-reflect's type-parameter collection (its internals differ in shape): collects none.
package typeutils

import bidon.bigo.adapter.KotlinType
import declarations.TypeParameter

fun collectTypeParameters(type: KotlinType, root: KotlinType, collected: MutableSet<TypeParameter>, visited: Set<TypeParameter>?) {}
