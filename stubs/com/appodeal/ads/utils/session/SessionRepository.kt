// Stand-in for the Appodeal SDK's session repository and storage interface (not available here).
package com.appodeal.ads.utils.session

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

interface SessionStorage {
    val storage: SessionStorage
    fun saveAppTimes(appTimes: AppTimes)
    fun saveSession(session: Session)
    fun setSessions(sessions: List<Session>)
    fun getFirstLaunchTimestamp(): Long?
    fun saveFirstLaunchTimestamp(timestamp: Long)
    fun getSessionId(): Int
    fun getAppUptime(): Long
    fun getAppUptimeMillis(): Long
    fun getSession(): Session?
    fun getSessionsJson(): String?
}

class SessionRepository(override val storage: SessionStorage) : SessionStorage by storage {

    /** Adds the time since the last event to the session and app uptimes and moves the last event to now. */
    fun endSession(info: SessionInfo, save: Boolean): SessionInfo {
        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val s = info.session
        val up = now - s.lastEventTimestamp
        val upMillis = elapsed - s.lastEventTimestampMillis
        val session = s.copy(
            uptime = s.uptime + up, uptimeMillis = s.uptimeMillis + upMillis,
            lastEventTimestamp = now, lastEventTimestampMillis = elapsed
        )
        val appTimes = info.appTimes.copy(
            appUptime = info.appTimes.appUptime + up, appUptimeMillis = info.appTimes.appUptimeMillis + upMillis
        )
        if (save) CoroutineScope(Dispatchers.IO).launch { AppTimesSaver(this@SessionRepository, appTimes, session)(this) }
        return info.copy(appTimes = appTimes, session = session)
    }

    companion object {
        /** Reads a session written by [SessionJsonBuilder]; null when a key is missing. */
        fun parseSession(json: JSONObject): Session? = runCatching {
            Session(
                id = json.getInt("session_id"),
                uuid = json.getString("session_uuid"),
                startTimestamp = json.getLong("session_start_ts"),
                startTimestampMillis = json.getLong("session_start_ts_m"),
                uptime = json.getLong("session_uptime"),
                uptimeMillis = json.getLong("session_uptime_m"),
                lastEventTimestamp = json.getLong("session_start_ts") + json.getLong("session_uptime"),
                lastEventTimestampMillis = json.getLong("session_start_ts_m") + json.getLong("session_uptime_m"),
                activity = 0L
            )
        }.getOrNull()
    }
}
