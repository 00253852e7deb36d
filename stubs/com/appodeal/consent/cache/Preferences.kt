// Stand-in for the consent SDK's preference keys and storage (not available here).
package com.appodeal.consent.cache

import android.content.SharedPreferences

class Preferences<T>

internal object PreferenceKeys {
    val first = Preferences<String>()
    val second = Preferences<String>()
    val third = Preferences<String>()
    val fourth = Preferences<String>()
    val fifth = Preferences<String>()
    val sixth = Preferences<String>()
}

internal class ConsentPreferences(val cmpPreferences: SharedPreferences)
