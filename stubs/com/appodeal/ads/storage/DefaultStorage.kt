// Stand-in for the Appodeal SDK's key-value storage (not available here); keeps the values in memory.
package com.appodeal.ads.storage

import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.utils.session.AppTimes
import com.appodeal.ads.utils.session.Session
import com.appodeal.ads.utils.session.SessionJsonBuilder
import com.appodeal.ads.utils.session.SessionStorage
import org.json.JSONArray

object DefaultStorage : SessionStorage {
    @Volatile private var firstLaunchTimestamp: Long? = null
    @Volatile private var appTimes: AppTimes? = null
    @Volatile private var session: Session? = null
    @Volatile private var sessionsJson: String? = null

    override val storage: SessionStorage get() = this

    override fun saveAppTimes(appTimes: AppTimes) { this.appTimes = appTimes }
    override fun saveSession(session: Session) { this.session = session }
    override fun setSessions(sessions: List<Session>) {
        sessionsJson = JSONArray(sessions.map { jsonObject { SessionJsonBuilder(it)(this) } }).toString()
    }
    override fun getFirstLaunchTimestamp() = firstLaunchTimestamp
    override fun saveFirstLaunchTimestamp(timestamp: Long) { firstLaunchTimestamp = timestamp }
    override fun getSessionId() = appTimes?.id ?: 0
    override fun getAppUptime() = appTimes?.appUptime ?: 0L
    override fun getAppUptimeMillis() = appTimes?.appUptimeMillis ?: 0L
    override fun getSession() = session
    override fun getSessionsJson() = sessionsJson
}
