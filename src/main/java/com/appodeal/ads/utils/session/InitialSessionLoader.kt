/*
 * Reads stored app times and session history, gives the new session the next id, and returns the
 * snapshot at once while a background coroutine writes it to storage through SessionPersister.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock
import com.appodeal.ads.ext.asList
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * Builds the initial [SessionInfo] from the stored app times and sessions, starting a new session.
 * The result is persisted in the background and returned as a [MutableStateFlow].
 */
internal class InitialSessionLoader(
    private val tracker: SessionCore
) {
    operator fun invoke(): MutableStateFlow<SessionInfo> {
        val repository = tracker.repository
        val sessionCountLimit = tracker.sessionController.getSessionsLimitFlow().value
        val storage = repository.storage.storage
        val firstLaunchTimestamp = storage.getFirstLaunchTimestamp()
        // A stored first-launch timestamp means the app has run before; without one, now is saved
        // as the first launch and the counters start at zero.
        val storedAppTimes = if (firstLaunchTimestamp != null) {
            AppTimes(
                storage.getSessionId(),
                storage.getAppUptime(),
                storage.getAppUptimeMillis(),
                firstLaunchTimestamp.toLong()
            )
        } else {
            val currentTime = System.currentTimeMillis()
            storage.saveFirstLaunchTimestamp(currentTime)
            AppTimes(0, 0L, 0L, currentTime)
        }
        // The stored id is raised by one for this run, e.g. a stored id of 4 gives session id 5,
        // and a first launch gives 1.
        val appTimes = storedAppTimes.copy(id = storedAppTimes.id + 1)
        logInternal("SessionsInteractor", "Initial $appTimes")
        // The current session saved by the previous run, if there is one, is added as the newest
        // entry in the history.
        val lastSession = listOfNotNull(storage.getSession())
        // Unreadable JSON makes this null, which counts as an empty history, and mapNotNull drops
        // entries that parseSession returns as null.
        val storedSessions = runCatching {
            JSONArray(storage.getSessionsJson()).asList<JSONObject>()
                .mapNotNull { SessionRepository.parseSession(it) }
                .also { logInternal("SessionStorageInteractor", "Sessions list retrieved: $it") }
        }.getOrNull()
        // Keeps only the newest entries up to the limit, e.g. a limit of 3 with stored [a, b, c]
        // plus last session d gives [b, c, d].
        val sessions = ((storedSessions ?: emptyList()) + lastSession).takeLast(sessionCountLimit)
        val currentTime = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val sessionInfo = SessionInfo(
            appTimes = appTimes,
            session = Session(
                id = appTimes.id,
                uuid = UUID.randomUUID().toString(),
                startTimestamp = currentTime,
                startTimestampMillis = elapsed,
                uptime = 0L,
                uptimeMillis = 0L,
                lastEventTimestamp = currentTime,
                lastEventTimestampMillis = elapsed,
                activity = 0L
            ),
            sessions = sessions
        )
        // The write runs in its own IO scope and is not awaited, so the flow is returned before
        // storage is updated.
        CoroutineScope(Dispatchers.IO + CoroutineName("ApdSessionsInteractor")).launch {
            SessionPersister(repository, sessionInfo)(this)
        }
        return MutableStateFlow(sessionInfo)
    }
}
