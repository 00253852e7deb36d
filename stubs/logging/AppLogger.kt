// Stand-in for the Appodeal SDK's logger (not available here).
package logging

import android.util.Log

object AppLogger {
    @JvmStatic
    fun log(message: String, throwable: Throwable?) {
        Log.d("Appodeal", message, throwable)
    }
}
