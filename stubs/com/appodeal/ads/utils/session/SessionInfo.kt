// Stand-in for the Appodeal SDK's session models and API (not available here).
package com.appodeal.ads.utils.session

import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

data class AppTimes(val id: Int, val appUptime: Long, val appUptimeMillis: Long, val firstLaunchTimestamp: Long)

data class Session(
    val id: Int,
    val uuid: String,
    val startTimestamp: Long,
    val startTimestampMillis: Long,
    val uptime: Long,
    val uptimeMillis: Long,
    val lastEventTimestamp: Long,
    val lastEventTimestampMillis: Long,
    val activity: Long
)

data class SessionInfo(val appTimes: AppTimes, val session: Session, val sessions: List<Session>)

enum class SessionState { ReadyToUse, NeedToStartNew }

enum class ControllerState { Active, Idle }

interface SessionApi {
    fun addLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback)
    fun getSessionsLimitFlow(): StateFlow<Int>
    fun resetSessions()
    fun getSessionUptime(): Long
    fun getSessionsFlow(): StateFlow<Int>
    fun trimSessions()
    fun clearState()
    fun restoreFromJson(json: JSONObject?)
    fun getCurrentSession(): SessionInfo
}
