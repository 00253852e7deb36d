// Stand-in for kotlin-reflect's erased projection (its internals differ in shape): the erased bound itself.
package projection

import bidon.bigo.adapter.KotlinType
import bidon.bigo.adapter.UpperBoundEraser
import declarations.TypeParameter
import erasure.ErasureAttributes

fun computeProjection(parameter: TypeParameter, attributes: ErasureAttributes, eraser: UpperBoundEraser, erasedBound: KotlinType): Any =
    erasedBound
