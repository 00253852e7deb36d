/*
 * Tests FileLoader.postToFile against a local HTTP server: the request posts a body with headers,
 * the result is parsed from response headers, and the body is saved to a temp file. serve installs
 * a handler that records the Accept header and body, then answers with a chosen code and headers;
 * post always sends "{}" with Accept values a and b. Each test starts the server once and @After
 * stops it.
 */
package com.appodeal.consent.networking

import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentStatus
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileLoaderTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var received = ""
    private val file = File.createTempFile("form", ".html")

    private fun serve(code: Int, headers: Map<String, String> = emptyMap()) {
        server.createContext("/") { exchange ->
            received = exchange.requestHeaders.getFirst("Accept") + " " + exchange.requestBody.readBytes().decodeToString()
            headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(code, 0)
            exchange.responseBody.use { it.write("<form/>".toByteArray()) }
        }
        server.start()
    }

    /**
     * Port 0 was bound at creation, so the real port is read from server.address.
     */
    private fun post() = FileLoader.postToFile(
        URL("http://127.0.0.1:${server.address.port}/check").openConnection(),
        "{}".toByteArray(), mapOf("Accept" to listOf("a", "b")), file
    )

    @After
    fun stop() = server.stop(0)

    @Test
    fun successReadsStatusAndTypeAndSavesTheBody() {
        // OBTAINED and ump are read as Obtained and Ump.
        serve(200, mapOf("X-ConsentStatus" to "OBTAINED", "X-CMP-Type" to "ump"))
        val response = post().getOrThrow()
        assertEquals("InfoUpdateResponse(status=Obtained, type=Ump)", response.toString())
        assertEquals("<form/>", file.readText())
        assertEquals("a;b {}", received)
    }

    @Test
    fun missingHeadersGiveUnknownAndNone() {
        // 201 still counts as success; without X-ConsentStatus or X-CMP-Type the response falls
        // back to Unknown and None.
        serve(201)
        val response = post().getOrThrow()
        assertEquals(ConsentStatus.Unknown, response.status)
        assertEquals(CmpType.None, response.type)
    }

    @Test
    fun errorCodesMapToErrorClasses() {
        // One code per request, in order: 404 gives RequestError, 503 ServerError, and 302 an
        // InternalError naming the code.
        val codes = mutableListOf(404, 503, 302)
        // Length -1 sends the status with no response body.
        server.createContext("/") { it.sendResponseHeaders(codes.removeAt(0), -1); it.close() }
        server.start()
        assertTrue(post().exceptionOrNull() is ConsentManagerError.RequestError)
        assertTrue(post().exceptionOrNull() is ConsentManagerError.ServerError)
        assertEquals("Response code: 302", (post().exceptionOrNull() as ConsentManagerError.InternalError).message)
    }
}
