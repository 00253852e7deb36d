// Stand-in for Sentry's logger, level and outbox types under their shipped names (not available here).
package io.sentry

interface ILogger {
    fun c(level: d3_2, message: String, error: Throwable?)
}
enum class d3_2 { ERROR }
class f0_2
class r3_2
