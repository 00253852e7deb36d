// Stand-in for a library's provider interface (not available here).
package providers

interface Provider {
    fun get(): Any?
}
