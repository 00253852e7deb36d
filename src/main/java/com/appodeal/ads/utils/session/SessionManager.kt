/*
 * Gives the whole process one session tracker: every API call forwards either to a single shared
 * SessionCore or to that core's sessionController. All callers therefore read and change the same
 * session state and the same DefaultStorage-backed repository.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.context.ContextProvider
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.storage.DefaultStorage
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * Application-wide session tracker. Delegates to a single [SessionCore] running on the
 * default dispatcher.
 */
object SessionManager : SessionApi {

    /**
     * Created when the object is first used, on a scope that runs on Dispatchers.Default.
     */
    private val tracker = SessionCore(
        scope = CoroutineScope(Dispatchers.Default + CoroutineName("ApdSessionManager")),
        context = ContextProvider,
        repository = SessionRepository(SessionRepository(DefaultStorage))
    )

    /**
     * Lifecycle callbacks and the current session go to the core itself, and every other call goes
     * to its sessionController.
     */
    override fun addLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback) = tracker.addLifecycleCallback(lifecycleCallback)

    override fun getSessionsLimitFlow(): StateFlow<Int> = tracker.sessionController.getSessionsLimitFlow()

    override fun resetSessions() = tracker.sessionController.resetSessions()

    override fun getSessionUptime(): Long = tracker.sessionController.getSessionUptime()

    override fun getSessionsFlow(): StateFlow<Int> = tracker.sessionController.getSessionsFlow()

    override fun trimSessions() = tracker.sessionController.trimSessions()

    override fun clearState() = tracker.sessionController.clearState()

    override fun restoreFromJson(json: JSONObject?) = tracker.sessionController.restoreFromJson(json)

    override fun getCurrentSession(): SessionInfo = tracker.getCurrentSession()
}
