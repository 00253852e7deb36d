// Stand-in for the Appodeal SDK's error logger (not available here).
package f6

import android.util.Log

object AppLogger {
    fun e(message: String, throwable: Throwable? = null) {
        Log.e("Appodeal", message, throwable)
    }
}
