/*
 * Tests DispatchRunnable, a Runnable whose last constructor argument selects the job: 0
 * reschedules work across schedulers, 8 reports a failed ad load, 10 schedules a transport event,
 * 20 starts the outbox observer, 21 draws a view for a screenshot, and 22 sets up and loads a
 * banner. A last test checks that NoBackupOpenHelperFactory requires a database name. The work
 * database is a subclass whose DAO is a Proxy, so no SQLite file is opened.
 */
package app.tasks

import android.app.Application
import android.graphics.Canvas
import android.view.View
import androidx.room.*
import androidx.sqlite.db.*
import androidx.work.Configuration
import androidx.work.impl.*
import androidx.work.impl.model.*
import com.applovin.sdk.*
import com.appodeal.ads.b3_2
import com.appodeal.ads.e6_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.z4_2
import io.sentry.*
import io.sentry.android.core.EnvelopeFileObserverIntegration
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import org.bidon.applovin.c_2 as BannerParams
import org.bidon.applovin.impl.c_2 as AdViewListener
import org.bidon.applovin.impl.d_2
import org.bidon.applovin.impl.e_2
import org.bidon.sdk.auction.models.LineItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import persistence.EventStore
import remote.RemoteBackend
import runtime.*
import scheduling.DefaultScheduler
import transport.TransportScheduleCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Work's database as Schedulers uses it, without SQLite: one enqueued spec is eligible. */
    private class EnqueuedWorkDatabase(spec: WorkSpec) : WorkDatabase() {
        // Only the two scheduling queries return lists; every other DAO call returns 1, an int
        // that fits count-returning updates, so the path under test must ask for no other return
        // type.
        private val dao = Proxy.newProxyInstance(WorkSpecDao::class.java.classLoader, arrayOf(WorkSpecDao::class.java)) { _, method, _ ->
            when (method.name) {
                "getEligibleWorkForScheduling" -> listOf(spec)
                "getAllEligibleWorkSpecsForScheduling" -> emptyList<WorkSpec>()
                else -> 1
            }
        } as WorkSpecDao
        override fun workSpecDao() = dao
        // Transactions do nothing, so the begin, success and end calls made around scheduling run
        // without a real database.
        override fun beginTransaction() {}
        override fun setTransactionSuccessful() {}
        override fun endTransaction() {}
        override fun dependencyDao() = TODO()
        override fun workTagDao() = TODO()
        override fun systemIdInfoDao() = TODO()
        override fun workNameDao() = TODO()
        override fun workProgressDao() = TODO()
        override fun preferenceDao() = TODO()
        override fun rawWorkInfoDao() = TODO()
        override fun createOpenHelper(config: DatabaseConfiguration) = TODO()
        // Room's base class needs an InvalidationTracker; one built on this database with no table
        // names is enough.
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() {}
    }

    @Test
    fun workIsCancelledOnEverySchedulerBeforeItIsScheduledAgain() {
        val events = ArrayList<String>()
        fun scheduler(name: String) = object : Scheduler {
            override fun schedule(vararg workSpecs: WorkSpec) { events += "$name schedule ${workSpecs.joinToString { it.id }}" }
            override fun cancel(workSpecId: String) { events += "$name cancel $workSpecId" }
            override fun hasLimitedSchedulingSlots() = true
        }
        val db = EnqueuedWorkDatabase(WorkSpec("work-1", "Worker"))
        DispatchRunnable(listOf(scheduler("a"), scheduler("b")), WorkGenerationalId("work-1", 0), Configuration.Builder().build(), db, 0).run()
        // Every cancel, in scheduler order, comes before any schedule call, and both schedulers
        // receive work-1.
        assertEquals(listOf("a cancel work-1", "b cancel work-1", "a schedule work-1", "b schedule work-1"), events)
    }

    @Test
    fun loadFailedNoticeRenamesItsThreadAndReachesTheListener() {
        val (adObject, request) = z4_2() to b3_2()
        val seen = ArrayList<Any?>()
        // run happens on a new thread because kind 8 renames the current thread; the name is read
        // after run returns, showing the rename persists.
        val thread = Thread {
            DispatchRunnable(e6_2 { o, r -> seen.addAll(listOf(o, r)) }, adObject, request, LoadingError.NoFill, 8).run()
            seen += Thread.currentThread().name
        }
        thread.start()
        thread.join()
        assertEquals(listOf(adObject, request, "ApdNotifyAdLoadFailed"), seen)
    }

    @Test
    fun transportSchedulingReportsEachOutcomeOnce() {
        val store = EventStore()
        val decorated = EventInternal()
        // The "ok" backend returns decorated for any event, while "down" throws.
        val backends = mapOf("ok" to RemoteBackend { decorated }, "down" to RemoteBackend { throw IllegalStateException("down") })
        val scheduler = DefaultScheduler(backends, store)
        val outcomes = ArrayList<Exception?>()
        fun schedule(context: TransportContext) =
            DispatchRunnable(scheduler, context, TransportScheduleCallback { outcomes += it }, EventInternal(), 10).run()
        val ok = TransportContext("ok")
        schedule(ok)
        val task = store.tasks.single()
        // A successful schedule stores a single task of kind 1 holding the scheduler, the context
        // and the event as returned by the backend, not the original event.
        assertEquals(listOf(1, scheduler, ok, decorated), listOf(task.kind, task.scheduler, task.context, task.event))
        // No backend is registered under "none".
        schedule(TransportContext("none"))
        schedule(TransportContext("down"))
        assertEquals(null, outcomes[0])
        assertEquals("Transport backend 'none' is not registered", (outcomes[1] as IllegalArgumentException).message)
        // Each call reports exactly one outcome: null for success, an IllegalArgumentException
        // naming the missing backend, and the backend's own exception for "down". Failed calls add
        // no task, so the store still holds one.
        assertEquals(listOf(3, "down", 1), listOf(outcomes.size, outcomes[2]!!.message, store.tasks.size))
    }

    @Test
    fun outboxStartsOnlyWhileNotClosed() {
        val integration = EnvelopeFileObserverIntegration()
        DispatchRunnable(integration, f0_2(), r3_2(), "outbox", 20).run()
        assertEquals(1, integration.started)
        integration.d = true
        // With integration.d set to true, a second run leaves started at 1.
        DispatchRunnable(integration, f0_2(), r3_2(), "outbox", 20).run()
        assertEquals(1, integration.started)
    }

    @Test
    fun screenshotLatchIsReleasedOnEveryPath() {
        val logged = ArrayList<String>()
        val logger = object : ILogger {
            override fun c(level: d3_2, message: String, error: Throwable?) { logged += "$level $message ${error?.message}" }
        }
        val drawn = CountDownLatch(1)
        DispatchRunnable(View(context), Canvas(), logger, drawn, 21).run()
        // A view that draws normally opens the latch and logs nothing.
        assertEquals(listOf(0L, true), listOf(drawn.count, logged.isEmpty()))
        val failingView = object : View(context) {
            override fun draw(canvas: Canvas) = throw IllegalStateException("draw")
        }
        val failed = CountDownLatch(1)
        DispatchRunnable(failingView, Canvas(), logger, failed, 21).run()
        // A throwing draw is caught and logged at ERROR with the fixed message and the cause's
        // message, and the latch still opens.
        assertEquals(listOf(0L, "ERROR Taking screenshot failed (view.draw). draw"), listOf(failed.count) + logged)
        val failingLogger = object : ILogger {
            override fun c(level: d3_2, message: String, error: Throwable?) = throw IllegalStateException("log")
        }
        val unlogged = CountDownLatch(1)
        val thrown = assertThrows(IllegalStateException::class.java) { DispatchRunnable(failingView, Canvas(), failingLogger, unlogged, 21).run() }
        // When the logger itself throws, that exception leaves run, yet the latch is already at 0,
        // so waiting code is released on this path too.
        assertEquals(listOf("log", 0L), listOf(thrown.message, unlogged.count))
    }

    @Test
    fun bannerViewIsStoredAndWiredBeforeItLoads() {
        val listener = AdViewListener()
        val banner = e_2(AppLovinSdk.getInstance("key", AppLovinSdkSettings(context), context)!!, lazy { listener })
        val loadListener = d_2()
        DispatchRunnable(banner, AppLovinAdSize.BANNER, BannerParams(context, LineItem("unit-1")), loadListener, 22).run()
        // After run, banner.d is expected to be non-null and to carry the line item's ad unit id.
        val view = banner.d!!
        assertEquals("unit-1", view.adUnitId)
        // The click, display and load listeners are set in that order, and loadNextAd comes last,
        // after everything is attached.
        assertEquals(
            listOf(listOf("click", listener), listOf("display", listener), listOf("load", loadListener), listOf("loadNextAd")),
            view.calls
        )
    }

    @Test
    fun openHelperNeedsADatabaseName() {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val factory = NoBackupOpenHelperFactory(context)
        fun create(name: String?) = factory.create(SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false))
        // Null and empty names are both rejected with the same message.
        for (name in listOf(null, "")) {
            val e = assertThrows(IllegalArgumentException::class.java) { create(name) }
            assertEquals("Must set a non-null database name to a configuration that uses the no backup directory.", e.message)
        }
        // A non-empty name is kept as databaseName.
        assertEquals("events.db", create("events.db").databaseName)
    }
}
