/*
 * Tests SwitchLambda, a one-argument function whose integer selects what it does with the captured
 * value: 2 counts up, 5 takes a substring, 9, 10, 12 and 13 build or name serial descriptor
 * elements, 14 and 15 place JSON nodes, 4 and 17 build auction params, 0 refines and computes a
 * type, and 1 erases a type parameter's bounds.
 */
package bidon.bigo.adapter

import android.app.Activity
import android.app.Application
import declarations.TypeParameter
import descriptors.DescriptorImpl
import encoding.TreeEncoder
import erasure.ErasureAttributes
import generated.GeneratedDescriptor
import kotlin.jvm.internal.Ref
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import org.bidon.sdk.adapter.AdAuctionParamSource
import org.bidon.vungle.e_2
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import refinement.KotlinTypeRefiner
import serializers.TripleSerializer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchLambdaTest {
    @Test
    fun counterYieldsTheValueBeforeEachIncrement() {
        val next = SwitchLambda(IndexCounter(5), 2)
        assertEquals(5, next.invoke(null))
        // Each call returns the current value and then increments, so 5 comes before 6.
        assertEquals(6, next.invoke(null))
    }

    @Test
    fun substringTakesTheClosedRange() {
        // Both ends of 1..3 are included, giving "ell" from "hello", unlike String.substring,
        // whose end is exclusive.
        assertEquals("ell", SwitchLambda("hello", 5).invoke(1..3))
    }

    @Test
    fun descriptorTextsNameEveryElement() {
        val polymorphic = buildClassSerialDescriptor("kotlinx.serialization.Polymorphic") {
            SwitchLambda(PolymorphicSerializer(Any::class), 9).invoke(this)
        }
        // Kind 9 adds the type and value elements to the builder it is invoked on, and toString
        // lists them in that order.
        assertEquals("kotlinx.serialization.Polymorphic(type: kotlin.String, value: kotlinx.serialization.Polymorphic<Any>)", polymorphic.toString())
        val triple = buildClassSerialDescriptor("kotlin.Triple") {
            SwitchLambda(TripleSerializer(Int.serializer(), String.serializer(), Boolean.serializer()), 13).invoke(this)
        }
        assertEquals("kotlin.Triple(first: kotlin.Int, second: kotlin.String, third: kotlin.Boolean)", triple.toString())
        val elements = arrayOf(Int.serializer().descriptor, String.serializer().descriptor)
        // Kinds 10 and 12 describe one element by index as "name: serialName", so index 1 gives
        // "b: kotlin.String".
        assertEquals("b: kotlin.String", SwitchLambda(DescriptorImpl(arrayOf("a", "b"), elements), 10).invoke(1))
        assertEquals("a: kotlin.Int", SwitchLambda(GeneratedDescriptor(arrayOf("a", "b"), elements), 12).invoke(0))
    }

    @Test
    fun treeNodeGoesUnderTheLastTagOrIntoTheRef() {
        val node = JsonPrimitive(1)
        val encoder = TreeEncoder().apply { tags += listOf("outer", "inner") }
        SwitchLambda(encoder, 14).invoke(node)
        // The node is stored under the last tag only, so "outer" gets nothing.
        assertEquals(mapOf("inner" to node), encoder.nodes)
        // With no tags, taking the last one throws NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { SwitchLambda(TreeEncoder(), 14).invoke(node) }
        val ref = Ref.ObjectRef<Any?>()
        SwitchLambda(ref, 15).invoke(node)
        // Kind 15 stores the node in the ref's element.
        assertSame(node, ref.element)
    }

    @Test
    fun bigoParamsTakeTheActivityFromTheSourceAndTheRestFromTheData() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val other = Robolectric.buildActivity(Activity::class.java).get()
        val data = AdAuctionParamSource(other, 0.5, JSONObject().put("placement_id", "p1").put("payload", "bid"))
        val params = SwitchLambda(AdAuctionParamSource(activity, 0.0, null), 4).invoke(data) as e_2
        // The activity comes from the captured source, while price, placement id and payload come
        // from the invoked data.
        assertEquals(listOf(activity, 0.5, "p1", "bid"), listOf(params.activity, params.price, params.placementId, params.payload))
        assertThrows(IllegalArgumentException::class.java) {
            // Invoked with a source whose JSON is null, kind 17 throws IllegalArgumentException.
            SwitchLambda(data, 17).invoke(AdAuctionParamSource(activity, 0.5, null))
        }
    }

    @Test
    fun typesAreRefinedBeforeComputingAndBoundsEraseToOneTheirIntersectionOrTheDefault() {
        val refined = object : RefinableType() {
            override fun refine(refiner: KotlinTypeRefiner) = this
            override fun compute() = KotlinType("Refined")
        }
        val raw = object : RefinableType() {
            override fun refine(refiner: KotlinTypeRefiner) = refined
            override fun compute() = KotlinType("Raw")
        }
        // The type is refined first and compute is called on the refined result, so "Refined"
        // comes out, not "Raw".
        assertEquals("Refined", SwitchLambda(raw, 0).invoke(KotlinTypeRefiner()).toString())
        val (a, b) = listOf(KotlinType("A"), KotlinType("B"))
        fun erase(intersect: Boolean, bounds: List<KotlinType>, visited: Boolean = false): String {
            val parameter = TypeParameter("T", bounds)
            val key = ErasureKey(parameter, ErasureAttributes(if (visited) setOf(parameter) else null))
            return SwitchLambda(UpperBoundEraser(ErasureOptions(intersect)), 1).invoke(key).toString()
        }
        // One bound erases to itself, two bounds with intersect on erase to "A & B", no bounds
        // gives Any?, and a parameter already on the visited path also gives Any?.
        assertEquals(listOf("A", "A & B", "Any?", "Any?"),
            listOf(erase(false, listOf(a)), erase(true, listOf(a, b)), erase(false, emptyList()), erase(false, listOf(a), true)))
        // Two bounds with intersect off are rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { erase(false, listOf(a, b)) }
        // T : B<U>, U : C<T>: U is erased through its bound, where T, met again on the visited path, is a star.
        val tBounds = ArrayList<KotlinType>()
        val t = TypeParameter("T", tBounds)
        tBounds += KotlinType("B", listOf(TypeParameter("U", listOf(KotlinType("C", listOf(t.defaultType)))).defaultType))
        assertEquals("B<C<*>>", SwitchLambda(UpperBoundEraser(ErasureOptions(false)), 1).invoke(ErasureKey(t, ErasureAttributes(null))).toString())
        // TO_STRING maps each type to its own toString, so joining gives "A, B".
        assertEquals("A, B", listOf(a, b).joinToString(transform = TypeToStringLambda.TO_STRING))
    }
}
