// Stand-in for the crash reporter's resource helper (not available here).
package resources

import android.content.Context

object ResourceUtils {
    fun getResourceId(context: Context, name: String, type: String): Int = context.resources.getIdentifier(name, type, context.packageName)
}
