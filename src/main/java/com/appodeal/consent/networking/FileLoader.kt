/*
 * Sends an optional POST body over a URL connection, copies a 2xx response body into a file, and
 * reads the consent status and CMP type from the response headers. Every outcome comes back as a
 * Result: either an InfoUpdateResponse or a ConsentManagerError chosen by the step that failed or
 * by the status code. Timeouts, method and headers are set before the body is written, because a
 * connection cannot change them once it is connected. The output file is opened, and so created or
 * truncated, before the response code is read, even when the request then fails.
 */
package com.appodeal.consent.networking

import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.ext.asSuccess
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentStatus
import f6.AppLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URLConnection

internal abstract class FileLoader {
    companion object {
        fun postToFile(
            connection: URLConnection,
            data: ByteArray?,
            headers: Map<String, List<String>>,
            outputFile: File
        ): Result<InfoUpdateResponse> {
            // Exceptions that escape this block, including the RequestError thrown when writing
            // the body fails, become failures through getOrElse at the end.
            return runCatching {
                // Both timeouts are 20000 milliseconds, so a stalled connect or read gives up
                // after 20 seconds.
                connection.connectTimeout = 20000
                connection.readTimeout = 20000
                (connection as? HttpURLConnection)?.requestMethod = "POST"
                // A header with several values is sent as one line joined by semicolons, e.g.
                // ["a", "b"] becomes "a;b".
                for ((key, value) in headers) {
                    connection.setRequestProperty(key, value.joinToString(";"))
                }
                // When data is null, no body is written and doOutput keeps its default value.
                data?.also {
                    connection.doOutput = true
                    try {
                        BufferedOutputStream(connection.getOutputStream()).use { it.write(data) }
                    } catch (e: Exception) {
                        throw ConsentManagerError.RequestError(cause = e)
                    }
                }
                val fos = FileOutputStream(outputFile)
                try {
                    // A connection that is not an HttpURLConnection gives -1 here, which falls
                    // through to the InternalError branch below.
                    val responseCode = try {
                        (connection as? HttpURLConnection)?.responseCode ?: -1
                    } catch (e: Exception) {
                        val message = "POST ${connection.url}"
                        AppLogger.e("[FileLoader] <-- $message", e)

                        // Returning early from runCatching still runs the outer finally, so the
                        // file stream is closed on every path.
                        return@runCatching ConsentManagerError.RequestError(message, e).asFailure()
                    }
                    AppLogger.e("[FileLoader] <-- POST $responseCode ${connection.url}")

                    when {
                        // HTTP_OK is 200, so together the two tests accept every code from 200
                        // through 299.
                        responseCode == HttpURLConnection.HTTP_OK || responseCode in 201 until 300 -> {
                            // HTTP header names are case-insensitive; servers may send them in any case.
                            val headerFields = (connection.headerFields ?: emptyMap()).filterKeys { it != null }.toSortedMap(String.CASE_INSENSITIVE_ORDER)
                            // Only the first value of each header is read; values that match no
                            // enum entry fall back to ConsentStatus.Unknown and CmpType.None
                            // below.
                            val consentStatusHeader = headerFields["X-ConsentStatus"]?.firstOrNull()
                            val cmpTypeHeader = headerFields["X-CMP-Type"]?.firstOrNull()

                            val consentStatus = ConsentStatus.values().find {
                                it.statusName == consentStatusHeader
                            } ?: ConsentStatus.Unknown

                            val cmpType = CmpType.values().find {
                                it.typeName == cmpTypeHeader
                            } ?: CmpType.None

                            val inputStream = try {
                                connection.inputStream
                            } catch (e: Exception) {
                                val message = "POST ${connection.url}"
                                AppLogger.e("[FileLoader] <-- $message", e)
                                return@runCatching ConsentManagerError.RequestError(message, e).asFailure()
                            }

                            // The whole body is streamed into the file, and the input stream is
                            // closed whether the copy succeeds or fails.
                            try {
                                inputStream.copyTo(fos)
                            } catch (e: Throwable) {
                                val message = "POST $responseCode ${connection.url}"
                                AppLogger.e("[FileLoader] <-- $message", e)
                                return@runCatching ConsentManagerError.RequestError(message, e).asFailure()
                            } finally {
                                inputStream.close()
                            }

                            InfoUpdateResponse(consentStatus, cmpType).asSuccess()
                        }

                        else -> {
                            val message = "Response code: $responseCode"
                            // For example, 404 gives RequestError, 503 gives ServerError, and 304
                            // or -1 gives InternalError.
                            when(responseCode) {
                                in (400 until 500) -> ConsentManagerError.RequestError(message)
                                in (500 until 600) -> ConsentManagerError.ServerError(message)
                                else -> ConsentManagerError.InternalError(message)
                            }.asFailure()
                        }
                    }
                } finally {
                    fos.close()
                }
            }.getOrElse { it.asFailure() }
        }
    }
}
