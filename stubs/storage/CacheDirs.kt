// Stand-in for the Appodeal SDK's cache directories (not available here).
package storage

import java.io.File

object CacheDirs {
    fun getWorkingDir(cacheDir: File): File = File(cacheDir, "appodeal")
}
