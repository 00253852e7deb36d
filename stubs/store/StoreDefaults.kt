// Stand-in for a library's store defaults (not available here).
package store

object StoreDefaults {
    val config: Any = Any()
}
