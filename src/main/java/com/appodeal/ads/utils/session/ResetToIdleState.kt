package com.appodeal.ads.utils.session

import com.appodeal.ads.CoreTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ResetToIdleState(
    private val controller: StateController
) {
    /**
     * Waits for [CoreTask.await] to complete, then resets the state to [ControllerState.Idle].
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CoreTask.await()
        // Idle is set only after CoreTask.await returns, whatever the previous state was.
        controller.stateFlow.update { ControllerState.Idle }
    }
}
