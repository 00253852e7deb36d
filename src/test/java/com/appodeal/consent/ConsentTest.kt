/*
 * Tests for the consent flow: a full check against a local HTTP server, the timeout path, the
 * preferences cache, and the callback bridges that resume coroutines. The first test points the
 * consent.url system property at the server, runs ConsentCheckWithTimeout on a repository's data
 * and checks the parsed status, the saved form and the JSON body the server got; a repository that
 * never returns then shows the 20000 timeout error. Several classes are imported under aliases and
 * the tests assert only on what their calls return or store.
 */
package com.appodeal.consent

import android.content.Context
import com.appodeal.consent.cache.*
import com.appodeal.consent.networking.*
import com.appodeal.consent.ump.b_2
import com.appodeal.consent.ump.e_2
import com.appodeal.consent.ump.g_2 as UmpForm
import com.appodeal.consent.ump.k_2 as UmpRequest
import app.video.k_2 as RequestData
import com.google.android.ump.*
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.*
import kotlinx.coroutines.test.runTest
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun checkPostsTheRequestAndFailsWithTimeoutWhenTheRepositoryHangs() = runTest {
        // Port 0 lets the system choose a free port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var received = JSONObject()
        // Records the posted JSON and answers with status REQUIRED and a "<form/>" body.
        server.createContext("/") { exchange ->
            received = JSONObject(exchange.requestBody.readBytes().decodeToString())
            exchange.responseHeaders.add("X-ConsentStatus", "REQUIRED")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("<form/>".toByteArray()) }
        }
        server.start()
        // Set before execute and cleared right after, so other tests do not post to this server.
        System.setProperty("consent.url", "http://127.0.0.1:${server.address.port}/consent_manager/check")
        // Of these values idfa-1, width 1080, density 2.5 and theme light come back in the posted
        // body.
        val params = ConsentRequestParams("idfa-1", false, "gdpr", "en_US", 1080, 1920, 2.5f, "key", null, "android", "app.id", "light")
        val loaded = object : ConsentRepository {
            override suspend fun load(parameters: ConsentUpdateRequestParameters, cache: ConsentPreferences) =
                ConsentRequestData(null, params, null, JSONObject().put("iab", "CP1"), true)
        }
        val status = ConsentCheckWithTimeout(loaded, ConsentUpdateRequestParameters(context), ConsentPreferences(context.getSharedPreferences("cmp", 0))).execute()
        server.stop(0)
        System.clearProperty("consent.url")
        // REQUIRED in X-ConsentStatus is read as ConsentStatus.Required.
        assertEquals(ConsentStatus.Required, (status.getOrThrow() as StatusConsentResult).status)
        // The response body is saved under the cache directory as appodeal/form.html.
        assertEquals("<form/>", java.io.File(context.cacheDir, "appodeal/form.html").readText())
        assertEquals("CP1", received.getJSONObject("consent").getString("iab"))
        assertTrue(received.getBoolean("gdprApplies"))
        assertEquals("idfa-1 1080 2.5 light", "${received["idfa"]} ${received["screenWidth"]} ${received["density"]} ${received["colorTheme"]}")
        // The posted body carries the consent JSON under "consent" and gdprApplies true, and no
        // sdkVersion key.
        assertFalse(received.has("sdkVersion"))

        val repository = object : ConsentRepository {
            override suspend fun load(parameters: ConsentUpdateRequestParameters, cache: ConsentPreferences): ConsentRequestData {
                // Sleeps past the 20000 limit, so only the timeout can end execute.
                delay(30_000)
                error("too late")
            }
        }
        val cache = ConsentPreferences(context.getSharedPreferences("cmp", 0))
        val error = ConsentCheckWithTimeout(repository, ConsentUpdateRequestParameters(context), cache).execute().exceptionOrNull()
        assertTrue(error is ConsentManagerError.TimeoutError)
        assertEquals("[FileLoader] - request timeout: 20000", error!!.message)
    }

    /**
     * Same object on two reads of k_2.a.value; the IAB read keeps only keys with the given prefix,
     * so "other" is left out, while a null prefix or one with no matching key gives null.
     */
    @Test
    fun cacheOpensPreferencesReadsIabConsentAndClears() = runBlocking {
        val prefs = k_2.a.value as f_2
        assertSame(prefs, k_2.a.value)
        prefs.a(context)
        assertTrue(prefs.c.get() && prefs.a != null)
        prefs.b.edit().putString("IABTCF_TCString", "CP1").putInt("IABTCF_gdprApplies", 1).putString("other", "x").commit()

        suspend fun iab(prefix: String?) = (d_2(i_2("IAB", prefix), prefs, null) as suspend CoroutineScope.() -> Any?)(this)
        assertEquals(setOf("IABTCF_TCString", "IABTCF_gdprApplies"), (iab("IABTCF_") as JSONObject).keys().asSequence().toSet())
        assertNull(iab(null))
        assertNull(iab("IABGPP_"))

        // ClearCmpPreferences removes every entry, not only the IAB keys.
        ClearCmpPreferences(ConsentPreferences(prefs.b))()
        assertTrue(prefs.b.all.isEmpty())

        val keys = PreferenceKeys
        // CacheEntries lists the six keys in this fixed order and builds a new array on each call.
        assertArrayEquals(arrayOf(keys.fourth, keys.fifth, keys.sixth, keys.third, keys.first, keys.second), CacheEntries())
        assertNotSame(CacheEntries(), CacheEntries())
    }

    /**
     * suspendCancellableCoroutine waits until the listener resumes it: a loaded form is expected
     * to be stored in state and resume with success(Unit), and a consent info update to resume
     * with the same info object.
     */
    @Test
    fun umpBridgesResumeAndForward() = runBlocking {
        val state = UmpForm()
        val form = object : ConsentForm {}
        val loaded = suspendCancellableCoroutine<Any?> { b_2(state, it).onConsentFormLoadSuccess(form) }
        assertSame(form, state.c)
        assertEquals(Result.success(Unit), loaded)

        val info = object : ConsentInformation {}
        assertSame(info, suspendCoroutine<Any?> { com.appodeal.consent.ump.i_2(it, info).onConsentInfoUpdateSuccess() })

        val errors = mutableListOf<ConsentManagerError?>()
        // A dismissal with null passes on null and one with FormError passes an error carrying its
        // message; with no callback the error is dropped, leaving two entries.
        e_2 { errors.add(it) }.apply { onConsentFormDismissed(null) }.onConsentFormDismissed(FormError("closed"))
        e_2(null).onConsentFormDismissed(FormError("ignored"))
        assertNull(errors[0])
        assertEquals("closed", errors[1]!!.message)
        assertEquals(2, errors.size)
    }

    /**
     * Each call is expected to return its result directly: an InternalError failure, Unknown
     * status, success(Unit), a failure, and an empty JSON object when the continuation is passed
     * in by hand.
     */
    @Test
    fun framesResumeTheirOwners() = runBlocking {
        assertTrue((UmpForm().a(null) as Result<*>).exceptionOrNull() is ConsentManagerError.InternalError)
        assertEquals(ConsentStatus.Unknown, UmpRequest().a(ConsentUpdateRequestParameters(context)))
        assertEquals(Result.success(Unit), com.appodeal.consent.revoke.c_2().a(null, null, null))
        assertTrue((RequestData().a(null, null) as Result<*>).isFailure)
        val json = suspendCoroutineUninterceptedOrReturn<Any?> { RequestData.b(RequestData(), null, null, it) }
        assertEquals("{}", json.toString())
    }
}
