// Stand-in for the Appodeal SDK's request body encoders (not available here): each encoder is applied in turn.
package com.appodeal.ads.network.encoders.ext

fun ByteArray.encodeWith(encoders: List<(ByteArray) -> ByteArray>): ByteArray? = encoders.fold(this) { body, encode -> encode(body) }
