// Stand-in for the Appodeal SDK's internal logger (not available here).
package com.appodeal.ads.ext

import android.util.Log

fun logInternal(tag: String, message: String) {
    Log.d(tag, message)
}
