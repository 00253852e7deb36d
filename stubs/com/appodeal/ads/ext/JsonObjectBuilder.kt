// Stand-in for the Appodeal SDK's JSON builder extension (not available here).
package com.appodeal.ads.ext

import org.json.JSONObject

class JsonObjectBuilder {
    val json = JSONObject()

    infix fun String.hasValue(value: Any?) {
        if (value != null) json.put(this, value)
    }
}

fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonObjectBuilder().apply(block).json
