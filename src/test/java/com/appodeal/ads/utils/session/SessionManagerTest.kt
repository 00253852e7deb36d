/*
 * Robolectric tests for SessionManager: one seeds DefaultStorage with a previous run and drives an
 * activity through resume, pause and resume to check how sessions start, end and roll into a
 * history of at most five; the other checks the JSON written for a session. SessionManager and
 * DefaultStorage are shared singletons, so the first test's order matters: storage is filled
 * before the first getCurrentSession and clearState comes last. Lifecycle states arrive through a
 * callback into a blocking queue the test waits on.
 */
package com.appodeal.ads.utils.session

import android.app.Activity
import android.app.Application
import com.appodeal.ads.CoreTask
import com.appodeal.ads.context.ContextProvider
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.modules.common.internal.context.ActivityProvider.State
import com.appodeal.ads.storage.DefaultStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    /**
     * Timestamps scale with the id: id 2 starts at 2000 with uptime 10, values the JSON test reads
     * back.
     */
    private fun stored(id: Int) = Session(id, "uuid-$id", 1000L * id, 1000L * id, 10L, 10L, 1000L * id + 10, 1000L * id + 10, 0L)

    /**
     * Drops states until the wanted one comes; checkNotNull throws after ten seconds without any
     * state, so a missing transition fails instead of hanging.
     */
    private fun LinkedBlockingQueue<State>.awaitState(state: State) {
        while (poll(10, SECONDS).also { checkNotNull(it) } != state) Unit
    }

    @Test
    fun sessionStartsFromStorageEndsOnPauseAndRestartsAfterIdle() {
        // The last run stored app times id 6, history sessions 1-5 and its current session 6.
        DefaultStorage.saveFirstLaunchTimestamp(1L)
        DefaultStorage.saveAppTimes(AppTimes(6, 60L, 60L, 1L))
        DefaultStorage.setSessions((1..5).map(::stored))
        DefaultStorage.saveSession(stored(6))
        ContextProvider.setContext(RuntimeEnvironment.getApplication())
        val states = LinkedBlockingQueue<State>()
        SessionManager.addLifecycleCallback { states.add(it) }

        // New session id 7; session 6 joins the history, trimmed to the limit of 5.
        val start = SessionManager.getCurrentSession()
        assertEquals(7, start.session.id)
        // Five stored sessions plus session 6 make six, one over the limit, so session 1 is
        // dropped.
        assertEquals(listOf(2, 3, 4, 5, 6), start.sessions.map { it.id })
        assertEquals(stored(3), start.sessions[1])

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        states.awaitState(State.Resumed)
        // The next session depends on this timeout: after the one-second wait below, a resume must
        // start session 8.
        SessionManager.restoreFromJson(JSONObject().put("session_timeout", 100))
        val resumed = SessionManager.getCurrentSession().session
        // Advances Robolectric's fake clock by five seconds, so uptime grows by at least 5000
        // without real waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        activity.pause()
        states.awaitState(State.Paused)
        // Pausing ends the session: the resumed time is added to its uptime (the fake elapsed clock).
        val paused = SessionManager.getCurrentSession().session
        assertTrue(paused.uptimeMillis - resumed.uptimeMillis >= 5000L)

        Thread.sleep(1000)
        activity.resume()
        states.awaitState(State.Resumed)
        // After the idle timeout a resume starts session 8 and moves session 7 into the history.
        val next = SessionManager.getCurrentSession()
        assertEquals(8, next.session.id)
        assertEquals(8, next.appTimes.id)
        assertEquals(listOf(3, 4, 5, 6, 7), next.sessions.map { it.id })
        // Apart from the last-event timestamps, the session moved into history equals the one read
        // on pause.
        assertEquals(paused.copy(lastEventTimestamp = 0L, lastEventTimestampMillis = 0L),
            next.sessions.last().copy(lastEventTimestamp = 0L, lastEventTimestampMillis = 0L))
        val end = System.currentTimeMillis() + 10_000
        // Storage is written in the background, so poll up to ten seconds for session 8 before
        // reading the stored id.
        while (DefaultStorage.getSession()?.id != 8 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(8, DefaultStorage.getSessionId())

        // Kept here so SessionManager is first set up from the stored sessions above. clearState
        // idles the controller only once the core task completes (read through the private tracker).
        SessionManager.clearState()
        // Reflection reads the private tracker field to reach its session controller.
        val controller = SessionManager::class.java.getDeclaredField("tracker").apply { isAccessible = true }
            .get(null).let { (it as SessionCore).sessionController }
        // After this wait the controller must still be Active, as the core task has not completed
        // yet.
        Thread.sleep(300)
        assertEquals(ControllerState.Active, controller.stateFlow.value)
        CoreTask.complete()
        // withTimeout fails the test if the controller does not reach Idle within ten seconds of
        // CoreTask.complete().
        runBlocking { withTimeout(10_000) { controller.stateFlow.first { it == ControllerState.Idle } } }
    }

    /**
     * SessionJsonBuilder is invoked on the jsonObject receiver and must write exactly these six
     * keys; stored(2) gives id 2, uptime 10 and start 2000.
     */
    @Test
    fun sessionJsonHasTheSixKeys() {
        val json = jsonObject { SessionJsonBuilder(stored(2))(this) }
        assertEquals(setOf("session_uuid", "session_id", "session_uptime", "session_uptime_m", "session_start_ts",
            "session_start_ts_m"), json.keys().asSequence().toSet())
        assertEquals("uuid-2", json.getString("session_uuid"))
        assertEquals(2, json.getInt("session_id"))
        assertEquals(10L, json.getLong("session_uptime_m"))
        assertEquals(2000L, json.getLong("session_start_ts"))
    }
}
