// Stand-in for kotlin-reflect's types, upper-bound erasure and substitution (its internals differ in shape).
package bidon.bigo.adapter

/**
 * A type by name with its [arguments]; [parameter] is the type parameter it stands for, if any.
 * unwrap() gives the type behind any wrapper, a plain type is itself.
 */
open class KotlinType(
    @JvmField val name: String,
    @JvmField val arguments: List<KotlinType> = emptyList(),
    @JvmField val parameter: declarations.TypeParameter? = null,
) {
    open fun unwrap(): KotlinType = this

    override fun toString() = if (arguments.isEmpty()) name else "$name<${arguments.joinToString()}>"
}

/**
 * A type computed on demand: refine() adapts it to a refiner, compute() yields the type.
 */
abstract class RefinableType {
    abstract fun refine(refiner: refinement.KotlinTypeRefiner): RefinableType

    abstract fun compute(): KotlinType
}

/**
 * What an erased upper bound depends on: the parameter and the erasure attributes.
 */
data class ErasureKey(val typeParameter: declarations.TypeParameter, val attributes: erasure.ErasureAttributes)

/**
 * With intersectAllBounds, several erased upper bounds give their intersection instead of an error.
 */
class ErasureOptions(@JvmField val intersectAllBounds: Boolean)

/**
 * Erases type parameters to their upper bounds; SwitchLambda kind 1 does the work.
 */
class UpperBoundEraser(@JvmField val options: ErasureOptions) {
    fun erasedUpperBound(parameter: declarations.TypeParameter, attributes: erasure.ErasureAttributes): KotlinType =
        SwitchLambda(this, 1).invoke(ErasureKey(parameter, attributes)) as KotlinType

    // A parameter without a usable bound erases to Any?.
    fun defaultTypeFor(attributes: erasure.ErasureAttributes): KotlinType = KotlinType("Any?")

    fun substituteUpperBounds(
        substitutor: TypeSubstitutor,
        upperBounds: List<KotlinType>,
        attributes: erasure.ErasureAttributes
    ): Set<KotlinType> = upperBounds.mapTo(LinkedHashSet()) { substitutor.substitute(it) }
}

/**
 * The star projection that stands for a parameter met again on the visited path.
 */
fun starProjection(parameter: declarations.TypeParameter, attributes: erasure.ErasureAttributes): Any = KotlinType("*")

/**
 * Replacements keyed by type constructor.
 */
class ConstructorMapSubstitution(@JvmField val map: Map<Any, Any?>, @JvmField val approximateCapturedTypes: Boolean)

/**
 * Replaces a type whose constructor the substitution maps, also inside arguments; other types stay.
 */
class TypeSubstitutor private constructor(private val substitution: ConstructorMapSubstitution) {
    fun substitute(type: KotlinType): KotlinType = substitution.map[type] as? KotlinType
        ?: if (type.arguments.isEmpty()) type else KotlinType(type.name, type.arguments.map(::substitute))

    companion object {
        fun create(substitution: ConstructorMapSubstitution) = TypeSubstitutor(substitution)
    }
}
