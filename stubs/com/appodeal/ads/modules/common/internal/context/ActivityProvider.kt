// Stand-in for the Appodeal SDK's activity provider interface (not available here).
package com.appodeal.ads.modules.common.internal.context

import kotlinx.coroutines.flow.StateFlow

interface ActivityProvider {
    val activityState: StateFlow<State>

    enum class State { Created, Started, Resumed, Paused, Stopped, Destroyed }

    fun interface LifecycleCallback {
        fun onStateChanged(state: State)
    }
}
