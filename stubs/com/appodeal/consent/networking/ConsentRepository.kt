// Stand-in for the consent SDK's request repository and request sender (not available here).
package com.appodeal.consent.networking

import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentPreferences
import java.io.File
import java.net.URLConnection

internal interface ConsentRepository {
    suspend fun load(parameters: ConsentUpdateRequestParameters, cache: ConsentPreferences): ConsentRequestData
}

internal object FileRequest {
    fun execute(connection: URLConnection, data: ByteArray?, headers: Map<String, List<String>>, outputFile: File) =
        FileLoader.postToFile(connection, data, headers, outputFile)
}
