package com.appodeal.ads.utils.session

import android.os.SystemClock
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Reacts to activity-state changes and advances the session state machine.
 *
 * The previously launched idle job is cancelled first.
 *
 * When a resumed activity is present:
 *  - the current session's last-event timestamps are refreshed, unless this update
 *    is to be skipped once.
 *  - if [SessionState.NeedToStartNew] is pending, a new session is started and persisted.
 *
 * When no activity is resumed, the current session is ended if flagged and a new idle job
 * is launched. Finally the activity state is published and dispatched to the lifecycle callbacks.
 */
internal class ActivityStateCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val tracker: SessionCore,
    private val skipNextUpdate: Ref.BooleanRef
) {
    suspend operator fun invoke(activityState: ActivityProvider.State) {
        // Cancelling first stops an earlier idle job from ending the session after an activity has
        // come back; each call replaces that job.
        jobRef.element?.cancel()
        val resumed = tracker.context.getResumedActivity()
        if (resumed != null) {
            if (!skipNextUpdate.element) {
                // Refresh the current session's last-event timestamps.
                tracker.sessionInfoFlow().update {
                    it.copy(
                        session = it.session.copy(
                            lastEventTimestamp = System.currentTimeMillis(),
                            lastEventTimestampMillis = SystemClock.elapsedRealtime()
                        )
                    )
                }
            } else {
                // The skip is one-shot: this resume leaves the timestamps alone, and clearing the
                // flag lets the next resume refresh them.
                skipNextUpdate.element = false
            }
            // Start a new session if one is pending.
            tracker.stateFlow.update { value ->
                when (value) {
                    SessionState.NeedToStartNew -> {
                        // The new session id is appTimes.id + 1, and appTimes.id moves by the same
                        // step, so the two stay equal. The outgoing session joins the history,
                        // which keeps only the newest limit entries. For example, with a limit of
                        // 3 and 3 stored sessions, the oldest is dropped. takeLast throws on a
                        // negative limit.
                        tracker.sessionInfoFlow().update { sessionInfo ->
                            val sessionCountLimit = tracker.sessionController.getSessionsLimitFlow().value
                            val currentTime = System.currentTimeMillis()
                            val elapsed = SystemClock.elapsedRealtime()
                            sessionInfo.copy(
                                appTimes = sessionInfo.appTimes.copy(
                                    id = sessionInfo.appTimes.id + 1
                                ),
                                session = Session(
                                    id = sessionInfo.appTimes.id + 1,
                                    uuid = UUID.randomUUID().toString(),
                                    startTimestamp = currentTime,
                                    startTimestampMillis = elapsed,
                                    uptime = 0L,
                                    uptimeMillis = 0L,
                                    lastEventTimestamp = currentTime,
                                    lastEventTimestampMillis = elapsed,
                                    activity = 0L
                                ),
                                sessions = (sessionInfo.sessions + listOf(sessionInfo.session)).takeLast(sessionCountLimit)
                            ).also { newSessionInfo ->
                                CoroutineScope(Dispatchers.IO + CoroutineName("ApdSessionsInteractor")).launch {
                                    // This runs in its own IO scope, so cancelling tracker.scope
                                    // does not stop the write.
                                    SessionPersister(tracker.repository, newSessionInfo)(this)
                                }
                            }
                        }
                        // This runs after the update, so the size already includes the session
                        // just moved into history.
                        if (tracker.sessionInfoFlow().value.sessions.size >= tracker.sessionController.getSessionsLimitFlow().value) {
                            tracker.sessionController.trimSessions()
                        }
                        logInternal("SessionTracker", "New session started: ${tracker.sessionInfoFlow().value.session.uuid}")
                    }
                    else -> {}
                }
                // Whatever the previous state was, a resumed activity always leaves it as
                // ReadyToUse.
                SessionState.ReadyToUse
            }
        } else {
            // End the current session if flagged, then launch the idle job.
            if (tracker.pendingFlag.get()) {
                // The session is ended only while the pending flag is set. The value returned by
                // endSession replaces the whole session info.
                tracker.sessionInfoFlow().update { sessionInfo ->
                    tracker.repository.endSession(sessionInfo, true)
                }
            }
            // The job is kept in jobRef so the next state change can cancel it.
            jobRef.element = tracker.scope.launch { EndSessionOnIdle(tracker)(this) }
        }
        // The activity state is published before callbacks run, so they see the current state.
        tracker.activityStateFlow.value = resumed != null
        tracker.lifecycle.dispatch(activityState)
    }
}
