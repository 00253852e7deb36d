/*
 * Runs one consent check against a remote endpoint with a 20-second limit. It loads request data
 * from the repository, turns it into a JSON body and clears a form.html file in a cache working
 * directory. It then POSTs the body through FileRequest, passing that file along. The response
 * type chooses between a UMP consent result and a plain status result.
 */
package com.appodeal.consent.networking

import bidon.prerequisite.AppConfig
import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.network.encoders.ext.encodeWith
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.StatusConsentResult
import com.appodeal.consent.UmpConsentResult
import com.appodeal.consent.cache.ConsentPreferences
import com.appodeal.consent.ump.UmpConsentLoader
import logging.AppLogger
import storage.CacheDirs
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.withTimeoutOrNull

internal class ConsentCheckWithTimeout(
    private val repository: ConsentRepository,
    private val parameters: ConsentUpdateRequestParameters,
    private val cache: ConsentPreferences,
) {
    // The consent.url setting points the check at another server, such as one on this machine.
    private val endpoint = System.getProperty("consent.url", "https://a.appbaqend.com/consent_manager/check")

    /**
     * The 20000 ms limit covers the whole block, including repository loading and the network
     * call; on expiry withTimeoutOrNull gives null, and the trailing elvis turns that into a
     * TimeoutError failure.
     */
    suspend fun execute(): Result<Any> =
        withTimeoutOrNull(20000L) {
            val data = repository.load(parameters, cache)

            val body = data
                .toJson()
                .toString()
                .toByteArray()

            val context = AppConfig.getContext(parameters)
            val formDir = CacheDirs.getWorkingDir(context.cacheDir)
            val formFile = File(formDir, "form.html")

            // An existing form.html is deleted so a leftover form from an earlier check is not
            // logged as saved; if the file is absent, the directory is created in case it is
            // missing too.
            if (!formFile.exists()) {
                formDir.mkdirs()
            } else {
                formFile.delete()
            }

            val headers = mapOf("Content-Type" to listOf("application/json; charset=UTF-8"))
            AppLogger.log("[FileLoader] --> POST $endpoint, request body: ${String(body, Charsets.UTF_8)}", null)

            // Request headers are merged over the (empty) default headers, joining the values of equal keys
            val defaultHeaders = emptyMap<String, List<String>>()
            val mergedHeaders = LinkedHashMap<String, List<String>>()
            mergedHeaders.putAll(defaultHeaders)
            for ((key, value) in headers) {
                mergedHeaders[key] = if (mergedHeaders.containsKey(key)) {
                    (value + (mergedHeaders[key] ?: emptyList())).distinct()
                } else {
                    value
                }
            }
            val requestHeaders = mergedHeaders.toMutableMap()

            var connection: URLConnection? = null
            // The finally block disconnects the connection even when the request throws, but only
            // when it is an HttpURLConnection.
            val result = try {
                connection = URL(endpoint).openConnection()
                FileRequest.execute(connection, body.encodeWith(emptyList()), requestHeaders, formFile)
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }

            result.map { response ->
                AppLogger.log("[FileLoader] - response: $response", null)
                // Ump hands off to UmpConsentLoader with the same parameters; None keeps the
                // server status and logs the form file path.
                when (response.type) {
                    CmpType.Ump -> {
                        UmpConsentResult(UmpConsentLoader().load(parameters))
                    }
                    CmpType.None -> {
                        AppLogger.log("[FileLoader] - saved: ${formFile.absolutePath}", null)
                        StatusConsentResult(response.status)
                    }
                }
            }
        } ?: ConsentManagerError.TimeoutError("[FileLoader] - request timeout: 20000").asFailure()
}
