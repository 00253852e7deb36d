package app.listeners

import android.content.SharedPreferences

import com.amazon.aps.ads.privacy.ApsPrivacyManager

import app.tasks.TaskLauncher

import app.scopes.ScopeFactory

import app.dispatchers.DispatcherProvider

/**
 * kind selects the handler: 0 hands the change to ApsPrivacyManager; any other value launches a
 * background task and requires non-null sharedPrefs.
 */
class PrefsChangeListener(val target: Any, val kind: Int) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        when (kind) {
            0 -> ApsPrivacyManager.a(target as ApsPrivacyManager, sharedPrefs, key)

            else -> TaskLauncher.launch(
                ScopeFactory.create(DispatcherProvider.background),
                null,
                0,
                com.appodeal.ads.regulator.shared.b_2(
                    key,
                    target as com.appodeal.ads.regulator.shared.a_2,
                    sharedPrefs!!,
                    null,
                ),
                3,
            )
        }
    }
}
