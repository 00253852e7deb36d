// Stand-in for the MRAID renderer's command validator (not available here).
package mraid

interface CommandValidator {
    fun hasRequiredParams(name: String, params: HashMap<String, Any?>): Boolean
    fun isSupported(name: String): Boolean
}
