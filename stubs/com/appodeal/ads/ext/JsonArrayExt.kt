// Stand-in for the Appodeal SDK's JSONArray extension (not available here).
package com.appodeal.ads.ext

import org.json.JSONArray

inline fun <reified T> JSONArray.asList(): List<T> = (0 until length()).mapNotNull { opt(it) as? T }
