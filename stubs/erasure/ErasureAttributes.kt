// Stand-in for kotlin-reflect's erasure attributes (its internals differ in shape).
package erasure

import declarations.TypeParameter

data class ErasureAttributes(val visited: Set<TypeParameter>?)
