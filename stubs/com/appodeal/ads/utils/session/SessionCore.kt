// Stand-in for the Appodeal SDK's session tracker core, its controller and idle job (not available here).
package com.appodeal.ads.utils.session

import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class SessionCore(
    val scope: CoroutineScope,
    val context: ContextProvider,
    val repository: SessionRepository
) {
    val sessionController = StateController(this)
    val stateFlow = MutableStateFlow(SessionState.ReadyToUse)
    val activityStateFlow = MutableStateFlow(false)
    val pendingFlag = AtomicBoolean(true)
    val lifecycle = Lifecycle()
    private val sessionInfo by lazy { InitialSessionLoader(this)() }

    init {
        val jobRef = Ref.ObjectRef<Job?>()
        val skipNextUpdate = Ref.BooleanRef()
        scope.launch {
            context.activityState.collect { ActivityStateCollector(jobRef, this@SessionCore, skipNextUpdate)(it) }
        }
    }

    fun sessionInfoFlow(): MutableStateFlow<SessionInfo> = sessionInfo

    fun addLifecycleCallback(callback: ActivityProvider.LifecycleCallback) {
        lifecycle.callbacks.add(callback)
    }

    fun getCurrentSession(): SessionInfo = sessionInfoFlow().value

    class Lifecycle {
        val callbacks = CopyOnWriteArrayList<ActivityProvider.LifecycleCallback>()

        fun dispatch(state: ActivityProvider.State) = callbacks.forEach { it.onStateChanged(state) }
    }
}

internal class StateController(private val core: SessionCore) {
    val stateFlow = MutableStateFlow(ControllerState.Active)
    private val limit = MutableStateFlow(5)
    @Volatile
    var idleTimeoutMs = 30_000L
    private val sessions by lazy {
        core.sessionInfoFlow().map { it.appTimes.id }.stateIn(core.scope, SharingStarted.Eagerly, core.getCurrentSession().appTimes.id)
    }

    fun getSessionsLimitFlow(): StateFlow<Int> = limit

    fun getSessionsFlow(): StateFlow<Int> = sessions

    fun getSessionUptime(): Long = core.getCurrentSession().session.let {
        it.uptime + if (core.activityStateFlow.value) System.currentTimeMillis() - it.lastEventTimestamp else 0L
    }

    fun resetSessions() {
        core.sessionInfoFlow().update { it.copy(sessions = emptyList()) }
        CoroutineScope(Dispatchers.IO).launch { core.repository.storage.setSessions(emptyList()) }
    }

    fun trimSessions() = core.sessionInfoFlow().update { it.copy(sessions = it.sessions.takeLast(limit.value)) }

    fun clearState() {
        core.scope.launch { ResetToIdleState(this@StateController)(this) }
    }

    fun restoreFromJson(json: JSONObject?) {
        if (json == null) return
        limit.value = json.optInt("sessions_limit", limit.value).coerceAtLeast(0)
        idleTimeoutMs = json.optLong("session_timeout", idleTimeoutMs)
    }
}

internal class EndSessionOnIdle(private val tracker: SessionCore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(tracker.sessionController.idleTimeoutMs)
        tracker.stateFlow.value = SessionState.NeedToStartNew
    }
}
