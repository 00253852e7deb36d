// Stand-in for the Appodeal SDK's JSON builder extension (not available here).
package com.appodeal.ads.ext

import org.json.JSONObject

class JsonObjectBuilder {
    val json = JSONObject()

    infix fun String.hasValue(value: Any?) {
        if (value != null) json.put(this, value)
    }
}

@JvmName("jsonObjectOf")
fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonObjectBuilder().apply(block).json

/** The form Java callers reach as JsonObjectBuilderKt.jsonObject. */
@JvmName("jsonObject")
fun jsonObjectFrom(block: (JSONObject) -> Unit): JSONObject = JSONObject().apply(block)
