/*
 * Tests several separate roles of ConfigHolder, each chosen by the constructor used: comparing
 * type constructors, joining visited indexes into a StringBuilder, building a WebViewAssetLoader
 * from its secondary handler list, and looking up a Unity version. Interface fakes come from
 * java.lang.reflect.Proxy, so only the methods a test names return values. Robolectric supplies
 * the Android classes.
 */
package app.crashlytics

import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.core.util.Pair
import androidx.webkit.WebViewAssetLoader
import index.IndexSource
import java.lang.reflect.Proxy
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigHolderTest {
    /**
     * Any call other than equals and hashCode returns the answer mapped to the method's name, or
     * null if none was given. A method with a primitive return type, such as getIndex, must be
     * given an answer, because a null result there makes the proxy throw NullPointerException.
     */
    private inline fun <reified T> fake(vararg answers: kotlin.Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                else -> mapOf(*answers)[method.name]
            }
        } as T

    @Test
    fun typeConstructorsMatchByIdentityOrOwnTypeParameters() {
        val first = fake<CallableMemberDescriptor>()
        val second = fake<CallableMemberDescriptor>()
        val holder = ConfigHolder(first, second, false)
        val a = fake<TypeParameterDescriptor>("getContainingDeclaration" to first, "getIndex" to 0)
        val b = fake<TypeParameterDescriptor>("getContainingDeclaration" to second, "getIndex" to 0)
        val c1 = fake<TypeConstructor>("getDeclarationDescriptor" to a)
        assertTrue(holder.equals(c1, c1))
        // This constructor is a different object from c1, yet it is expected to be equal: its
        // parameter has the same index 0, and it belongs to second, the partner of first in the
        // holder.
        assertTrue(holder.equals(c1, fake<TypeConstructor>("getDeclarationDescriptor" to b)))
        // With no declaration descriptor there is no parameter to match, so only identity could
        // make it equal, and it is a different object.
        assertFalse(holder.equals(c1, fake<TypeConstructor>("getDeclarationDescriptor" to null)))
    }

    @Test
    fun visitsJoinIndexes() {
        val text = StringBuilder()
        val holder = ConfigHolder(object : IndexSource {}, text)
        // The separator ", " appears only between entries, giving "3, 5, 9" for three visits.
        listOf(3, 5, 9).forEach { holder.visit(it, null) }
        assertEquals("3, 5, 9", text.toString())
    }

    @Test
    fun assetLoaderServesHandlersOnTheAppDomain() {
        val holder = ConfigHolder()
        val paths = mutableListOf<String>()
        val response = WebResourceResponse("text/html", "utf-8", null)
        // The cast assumes the list behind secondary is mutable; the handler records each path it
        // gets and returns the same response.
        @Suppress("UNCHECKED_CAST")
        (holder.secondary as MutableList<Pair<String, WebViewAssetLoader.PathHandler>>)
            .add(Pair("/assets/", WebViewAssetLoader.PathHandler { paths.add(it); response }))
        val loader = holder.build()
        // The handler gets the path after the "/assets/" prefix, so paths records "x.html".
        assertEquals(response, loader.shouldInterceptRequest(Uri.parse("https://appassets.androidplatform.net/assets/x.html")))
        // WebViewAssetLoader serves only https on its default domain, so this http request yields
        // null and never reaches the handler.
        assertNull(loader.shouldInterceptRequest(Uri.parse("http://appassets.androidplatform.net/assets/y.html")))
        assertEquals(listOf("x.html"), paths)
    }

    @Test
    fun unityVersionIsLookedUpOnce() {
        val holder = ConfigHolder(RuntimeEnvironment.getApplication())
        // Under Robolectric no version is found, yet flag is expected to be set after this first
        // lookup.
        assertNull(holder.getUnityVersion())
        assertTrue(holder.flag)
    }
}
