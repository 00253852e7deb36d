// Stand-in for the Appodeal SDK's JSON builder (not available here).
package com.appodeal.ads.ext

import org.json.JSONObject

fun jsonObject(block: JSONObject.() -> Unit): JSONObject = JSONObject().apply(block)
