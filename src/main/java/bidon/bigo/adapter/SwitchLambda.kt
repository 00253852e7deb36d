/*
 * Packs many unrelated one-argument callbacks into one Function1: the integer kind picks a branch,
 * which casts the captured source and the call argument to the types that branch needs and returns
 * its result. The branches cover type refinement, upper-bound erasure of a type parameter,
 * counting, calling a stored function, substrings, resuming a continuation, cancellation, filling
 * serial descriptor builders, formatting descriptor elements, storing JSON nodes, and building an
 * auction request. Kind and source are fixed at construction, so each instance always runs the
 * same branch.
 */
package bidon.bigo.adapter

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.bidon.sdk.adapter.AdAuctionParamSource
import kotlin.text.substring

/**
 * Single-argument lambda whose body is chosen by [kind]; [source] is the captured value.
 */
class SwitchLambda(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // A source or argument of the wrong type for the kind fails at its cast with
        // ClassCastException, before any work is done.
        return when (kind) {
            0 -> {
                val kotlinTypeRefiner = argument as refinement.KotlinTypeRefiner
                val receiver = source as RefinableType
                receiver.refine(kotlinTypeRefiner).compute()
            }
            1 -> {
                val ctx = argument as ErasureKey
                val receiver = source as UpperBoundEraser
                val typeParameter = ctx.typeParameter
                val attributes = ctx.attributes
                val visited = (attributes as erasure.ErasureAttributes).visited
                // Parameters already on the visited path get the default type instead of being
                // erased again.
                if (visited != null && visited.contains(typeParameter.original)) {
                    receiver.defaultTypeFor(attributes)
                } else {
                    // Erase every type parameter reachable from the upper bounds, then substitute them.
                    val defaultType = typeParameter.defaultType
                    // LinkedHashSet keeps discovery order and drops duplicates, so each collected
                    // parameter gets exactly one map entry.
                    val collected = LinkedHashSet<declarations.TypeParameter>()
                    typeutils.collectTypeParameters(defaultType, defaultType, collected, visited)
                    val substitutions = collected.associateBy({ it.typeConstructor }) { parameter ->
                        if (visited != null && visited.contains(parameter)) {
                            // A parameter already being erased becomes a star projection rather
                            // than being erased again.
                            starProjection(parameter, attributes)
                        } else {
                            // The nested erasure sees visited grown by the current parameter:
                            // visited {T} while erasing V gives {T, V}, and a null visited gives
                            // {V}.
                            val erasedBound = receiver.erasedUpperBound(
                                parameter,
                                attributes.copy(
                                    visited = attributes.visited?.plus(typeParameter) ?: setOf(typeParameter)
                                )
                            )
                            projection.computeProjection(parameter, attributes, receiver, erasedBound)
                        }
                    }
                    val substitutor = TypeSubstitutor.create(ConstructorMapSubstitution(substitutions, false))
                    val upperBounds = typeParameter.upperBounds
                    val erasedBounds = receiver.substituteUpperBounds(substitutor, upperBounds, attributes)
                    if (erasedBounds.isNotEmpty()) {
                        // Without intersection exactly one bound must come back; two or more make
                        // require throw IllegalArgumentException.
                        if (!receiver.options.intersectAllBounds) {
                            require(erasedBounds.size == 1) {
                                "Should only be one computed upper bound if no need to intersect all bounds"
                            }
                            erasedBounds.single()
                        } else {
                            // Each bound is unwrapped before intersecting, so the intersection
                            // works on the underlying types.
                            bidon.prerequisite.intersectTypes(erasedBounds.toList().map { it.unwrap() })
                        }
                    } else {
                        // No substituted bounds falls back to the same default as the visited
                        // case.
                        receiver.defaultTypeFor(attributes)
                    }
                }
            }
            2 -> {
                val receiver = source as IndexCounter
                // Returns the value before the increment: a counter at 4 yields 4 and is left at
                // 5.
                receiver.counter.getAndIncrement()
            }
            3 -> {
                val func = source as Function0<*>
                // The argument is ignored; the result is whatever the stored function returns.
                func.invoke()
            }
            5 -> {
                val function = argument as IntRange
                val receiver = source as CharSequence
                // The range is inclusive: "abcdef" with 1..3 gives "bcd".
                receiver.substring(function)
            }
            6 -> {
                val receiver = source as kotlin.coroutines.Continuation<Unit>
                // Resumes the continuation with Unit on each call; the argument is ignored.
                receiver.resumeWith(Result.success(Unit))
            }
            7 -> {
                val receiver = source as cancellation.CancellationHandle
                receiver.onCancel()
                Unit
            }
            8 -> {
                val builder = argument as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val receiver = source as serializers.TripleSerializer
                // If either the first serializer or its descriptor is null, the builder gets an
                // empty annotation list.
                val annotations = receiver.firstSerializer?.descriptor?.annotations ?: emptyList()
                builder.annotations = annotations
                Unit
            }
            9 -> {
                val builder = argument as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val receiver = source as kotlinx.serialization.PolymorphicSerializer<*>
                // Elements are added in order, so "type" has index 0 and "value" index 1.
                builder.element(
                    "type",
                    generated.TypeNameSerializer.descriptor
                )
                builder.element(
                    "value",
                    builders.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<${receiver.baseClass.simpleName}>",
                        kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL,
                        arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(),
                        descriptors.DefaultBuilderLambda.DEFAULT,
                    )
                )
                // The descriptor carries no annotations.
                builder.annotations = emptyList()
                Unit
            }
            10 -> {
                // The same index reads both lists, so it must be valid for each: element "id" with
                // serial name "kotlin.Int" gives "id: kotlin.Int".
                val index = (argument as Number).toInt()
                val desc = source as descriptors.DescriptorImpl
                "${desc.elementNames[index]}: ${desc.elementDescriptors[index].serialName}"
            }
            11 -> {
                val builder = argument as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val receiver = source as generated.SingletonSerializer
                builder.annotations = receiver.annotations
                Unit
            }
            12 -> {
                // Reads names and elementDescriptor at the same index, giving text such as "id:
                // kotlin.Int".
                val index = (argument as Number).toInt()
                val receiver = source as generated.GeneratedDescriptor
                "${receiver.names[index]}: ${receiver.elementDescriptor(index).serialName}"
            }
            13 -> {
                val builder = argument as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val receiver = source as serializers.TripleSerializer
                // Elements go in as first, second, third, at indices 0, 1 and 2.
                builder.element(
                    "first",
                    receiver.firstSerializer.descriptor
                )
                builder.element(
                    "second",
                    (receiver.secondSerializer as kotlinx.serialization.KSerializer<*>).descriptor
                )
                builder.element(
                    "third",
                    (receiver.thirdSerializer as kotlinx.serialization.KSerializer<*>).descriptor
                )
                Unit
            }
            14 -> {
                val node = argument as kotlinx.serialization.json.JsonElement
                val receiver = source as encoding.TreeEncoder
                // The node is stored under the most recent tag; an empty tag list makes last()
                // throw NoSuchElementException.
                val name = receiver.tags.last()
                receiver.putNode(name, node)
                Unit
            }
            15 -> {
                val element = argument as kotlinx.serialization.json.JsonElement
                // Each call overwrites the referenced element, so a caller holding the ref can
                // read the latest JSON element afterwards.
                val ref = source as Ref.ObjectRef<Any?>
                ref.element = element
                Unit
            }
            // Returns the captured serializer whatever the argument is.
            16 -> source as kotlinx.serialization.KSerializer<*>
            else -> {
                // Any kind not matched above lands here; the activity comes from the source, while
                // the placement, price floor and payload come from the argument.
                val data = argument as AdAuctionParamSource
                val receiver = source as AdAuctionParamSource
                val activity = receiver.activity
                // A null json object or a null value throws IllegalArgumentException with the
                // given message.
                val placementId = data.json?.getString("placement_id")
                    ?: throw IllegalArgumentException("Bid price is required for Bigo Ads")
                val price = data.pricefloor
                val payload = data.json?.getString("payload")
                    ?: throw IllegalArgumentException("Payload is required for Bigo Ads")

                // The result of this call is the lambda's result.
                org.bidon.vungle.e_2(activity, price, placementId, payload)
            }
        }
    }
}
