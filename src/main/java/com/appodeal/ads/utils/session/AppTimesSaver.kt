/*
 * Saves the given app times and then the given session to the repository's storage, one after the
 * other.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineScope

internal class AppTimesSaver(
    private val repository: SessionRepository,
    private val appTimes: AppTimes,
    private val session: Session
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.storage.saveAppTimes(appTimes)
        repository.storage.saveSession(session)
    }
}
