/*
 * Logs an error-level message, then clears every entry in the storage's CMP preferences and
 * applies that edit.
 */
package com.appodeal.consent.cache

import f6.AppLogger

internal class ClearCmpPreferences(private val storage: ConsentPreferences) {

    suspend operator fun invoke() {
        AppLogger.e("[PrivacyPreferences] - clearCmpPreferences")

        storage.cmpPreferences.edit().clear().apply()
    }
}
