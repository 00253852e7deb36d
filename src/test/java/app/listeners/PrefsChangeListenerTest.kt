/*
 * Registers two PrefsChangeListener instances on one SharedPreferences file, kind 0 around an
 * ApsPrivacyManager and kind 1 around a_2, then commits a single string. The APS values are
 * checked right after commit, while the a_2 values are awaited as a flow.
 */
package app.listeners

import android.app.Application
import android.content.Context
import com.amazon.aps.ads.privacy.ApsPrivacyManager
import com.appodeal.ads.regulator.shared.a_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsChangeListenerTest {

    @Test
    fun kindZeroHandsTheChangeToApsOtherKindsToTheRegulator() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE)
        val aps = ApsPrivacyManager()
        val regulator = a_2()
        val apsListener = PrefsChangeListener(aps, 0)
        val regulatorListener = PrefsChangeListener(regulator, 1)
        prefs.registerOnSharedPreferenceChangeListener(apsListener)
        prefs.registerOnSharedPreferenceChangeListener(regulatorListener)

        prefs.edit().putString("IABUSPrivacy_String", "1YNN").commit()

        // Kind 0 runs at once; the other kind runs in the background.
        assertEquals("1YNN", aps.values["IABUSPrivacy_String"])
        // first suspends until an emitted map holds the committed value; if it never arrives,
        // withTimeout ends the wait with a timeout exception after 10,000 ms and the test fails.
        runBlocking { withTimeout(10_000) { regulator.values.first { it["IABUSPrivacy_String"] == "1YNN" } } }
    }
}
