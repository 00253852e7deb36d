// Stand-in for Sentry's outbox observer integration (not available here): it counts starts.
package io.sentry.android.core

import io.sentry.f0_2
import io.sentry.r3_2

class EnvelopeFileObserverIntegration {
    @JvmField val f = Any()
    @JvmField var d = false
    @JvmField var started = 0
    fun o(hub: f0_2, options: r3_2, path: String) { started++ }
}
