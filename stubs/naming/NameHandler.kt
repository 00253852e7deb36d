// Stand-in for a library's name handler interface (not available here).
package naming

interface NameHandler {
    fun stripPrefix(name: String): String
}
