// Stand-in for Sentry's logger, level and outbox types under their shipped names (not available here).
package io.sentry

enum class d3_2 { ERROR }
class f0_2
class r3_2
