/*
 * Tests SharedDelegate, whose constructor number selects one of many separate behaviours, and its
 * companion helpers, imported as S. The checks cover number-to-enum lookups and providers, MRAID
 * command rules, library file names, parsing function kinds from names, reflective annotation
 * arguments, merging event fields, loading consent status, deleting an emoji around the cursor,
 * and registering lifecycle fragments.
 */
package app.util

import android.app.Activity
import android.text.*
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.activity.ComponentActivity
import androidx.emoji2.text.EmojiMetadata
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.lifecycle.Lifecycle
import app.util.SharedDelegate.Companion as S
import com.appodeal.consent.ConsentStatus
import functions.*
import io.sentry.*
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.*
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedDelegateTest {
    @Test
    fun typeSelectsLookupsAndProvider() {
        // Numbers 15, 24 and 28 all report type 7, while 23 keeps its own number, so several
        // numbers share one group.
        assertEquals(listOf(7, 7, 7, 23), listOf(15, 24, 28, 23).map { SharedDelegate(it, 0).type })
        // Lookups use protobuf enum numbers: with 28, 6 gives COMPANION_OBJECT and 7 matches no
        // constant, so null comes back.
        assertEquals(ProtoBuf.Class.Kind.COMPANION_OBJECT, SharedDelegate(28).findValueByNumber(6))
        assertNull(SharedDelegate(28).findValueByNumber(7))
        // With 7 the lookup targets constant values, where 2 is NULL and 3 matches no constant.
        assertEquals(ProtoBuf.Expression.ConstantValue.NULL, SharedDelegate(7).findValueByNumber(2))
        assertNull(SharedDelegate(7).findValueByNumber(3))
        // Number 26 hands back one shared config object, while 7 builds a new object on each get.
        assertSame(store.StoreDefaults.config, SharedDelegate(26).get())
        val delegate = SharedDelegate(7)
        assertNotSame(delegate.get(), delegate.get())
    }

    @Test
    fun mraidChecksAndNameRules() {
        val delegate = SharedDelegate()
        // A map with only "uri" is not enough for open, while playVideo accepts "url" even when
        // mapped to null; commands the delegate does not know pass.
        assertFalse(delegate.hasRequiredParams("open", hashMapOf("uri" to "x")))
        assertTrue(delegate.hasRequiredParams("playVideo", hashMapOf("url" to null)))
        assertTrue(delegate.hasRequiredParams("unknown", hashMapOf()))
        assertTrue(delegate.isSupported("resize") && !delegate.isSupported("unknown"))
        assertEquals("12", delegate.stripPrefix("abcdefgh12"))
        assertEquals(Modality.ABSTRACT, S.resolveModifier(false, true, true))
        // A name already in lib*.so form is kept; a bare name goes through System.mapLibraryName,
        // which adds the platform's prefix and suffix.
        assertEquals("libx.so", S.ensureLibFileName("libx.so"))
        assertEquals(System.mapLibraryName("x"), S.ensureLibFileName("x"))
        // A known prefix followed only by digits yields the kind and its arity, so Function12
        // gives 12; a non-digit tail, or a package other than kotlin, yields null.
        assertEquals(KindWithArity(FunctionKind.Function, 12), S.parseKnownPrefix("Function12", FqName("kotlin")))
        assertNull(S.parseKnownPrefix("Function1a", FqName("kotlin")))
        assertNull(S.parseKnownPrefix("Function1", FqName("kotlin.reflect")))
    }

    @Test
    fun valueArgumentsByKind() {
        // A real annotation instance is taken from this test method's own @Test.
        val annotation = javaClass.getMethod("valueArgumentsByKind").getAnnotation(Test::class.java)
        // The value's runtime type picks the wrapper: enum constant, annotation, array, Class
        // object, and anything else, such as an Int, becomes a literal that keeps its value.
        assertTrue(S.createValueArgument(Modality.OPEN, null) is ReflectJavaEnumValueAnnotationArgument)
        assertTrue(S.createValueArgument(annotation, null) is ReflectJavaAnnotationAsAnnotationArgument)
        assertTrue(S.createValueArgument(arrayOf(1), null) is ReflectJavaArrayAnnotationArgument)
        assertTrue(S.createValueArgument(String::class.java, null) is ReflectJavaClassObjectAnnotationArgument)
        assertEquals(5, (S.createValueArgument(5, null) as ReflectJavaLiteralAnnotationArgument).value)
    }

    @Test
    fun eventFieldsMergeOrReplace() {
        val event = n2_2().apply { c["os"] = "a"; n = "old" }
        val log = object : ILogger {}
        // For "contexts" the new map is merged in, so c keeps "os" and gains "app"; "dist"
        // replaces n; an unknown name returns false.
        assertTrue(S.readEventField(event, "contexts", f1_2(mapOf("app" to "b")), log))
        assertTrue(S.readEventField(event, "dist", f1_2("new"), log))
        assertFalse(S.readEventField(event, "unknown", f1_2("x"), log))
        assertEquals(mapOf("os" to "a", "app" to "b"), event.c)
        assertEquals("new", event.n)
    }

    @Test
    fun consentStatusLoads() = runBlocking {
        // Under Robolectric the call completes with a successful Result holding Unknown.
        assertEquals(Result.success(ConsentStatus.Unknown), SharedDelegate().loadConsentStatus(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun deleteAroundRemovesWholeEmoji() {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates an EmojiMetadata without running any constructor, which is all
        // the span needs here.
        val metadata = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, EmojiMetadata::class.java) as EmojiMetadata
        val text = SpannableStringBuilder("a\uD83D\uDE00b")
        // The span covers indices 1 to 3, the two UTF-16 chars between "a" and "b".
        text.setSpan(TypefaceEmojiSpan(metadata), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val connection = BaseInputConnection(View(RuntimeEnvironment.getApplication()), true)
        Selection.setSelection(text, 1, 3)
        // With a range selected, nothing is deleted.
        assertFalse(S.deleteEmojiAround(connection, text, 1, 0, false))
        Selection.setSelection(text, 2)
        // With the cursor at 2, inside the span, false is returned and the text is left as it is.
        assertFalse(S.deleteEmojiAround(connection, text, 1, 0, true))
        Selection.setSelection(text, 3)
        // With the cursor at 3, right after the span, the call removes the whole span rather than
        // one char, leaving "ab".
        assertTrue(S.deleteEmojiAround(connection, text, 1, 0, true))
        assertEquals("ab", text.toString())
    }

    @Test
    fun lifecycleFragmentOnceAndEvents() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        S.registerLifecycleFragment(activity)
        S.registerLifecycleFragment(activity)
        // Registering twice still leaves one fragment in the activity's fragment manager.
        assertEquals(1, activity.fragmentManager.fragments.size)
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).get()
        S.dispatchLifecycleEvent(owner, Lifecycle.Event.ON_CREATE)
        // The ComponentActivity is built but not created, so dispatching ON_CREATE alone moves its
        // lifecycle to CREATED.
        assertEquals(Lifecycle.State.CREATED, owner.lifecycle.currentState)
    }
}
