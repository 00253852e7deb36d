package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineScope

/**
 * Writes a [SessionInfo] snapshot to storage: the app times, the stored sessions
 * and the current session.
 */
internal class SessionPersister(
    private val repository: SessionRepository,
    private val sessionInfo: SessionInfo
) {
    /**
     * These are three separate writes in this order. If one throws, the later ones are skipped and
     * the earlier ones stay.
     */
    suspend operator fun invoke(scope: CoroutineScope) = with (repository) {
        // Update app times
        storage.saveAppTimes(sessionInfo.appTimes)
        // Update sessions
        storage.setSessions(sessionInfo.sessions)
        // Update current session
        storage.saveSession(sessionInfo.session)
    }
}
