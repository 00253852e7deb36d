/*
 * Routes a shared-preference change by kind. Kind 0 calls ApsPrivacyManager.a on the calling
 * thread; any other kind launches a coroutine on Dispatchers.IO built from the key, the target and
 * the preferences.
 */
package app.listeners

import android.content.SharedPreferences

import com.amazon.aps.ads.privacy.ApsPrivacyManager

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers

class PrefsChangeListener(val target: Any, val kind: Int) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        when (kind) {
            0 -> ApsPrivacyManager.a(target as ApsPrivacyManager, sharedPrefs, key)

            else -> CoroutineScope(Dispatchers.IO).launch(
                kotlin.coroutines.EmptyCoroutineContext,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                com.appodeal.ads.regulator.shared.b_2(
                    key,
                    target as com.appodeal.ads.regulator.shared.a_2,
                    sharedPrefs!!,
                    null,
                ),
            )
        }
    }
}
