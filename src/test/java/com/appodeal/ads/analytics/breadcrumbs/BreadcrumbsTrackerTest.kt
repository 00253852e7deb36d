/*
 * Checks that the BreadcrumbsTracker singleton delivers breadcrumbs and throwables to crash
 * reporting services, off the test thread. A fake service puts what it receives into blocking
 * queues so the test can wait for delivery. One breadcrumb is recorded before any service exists,
 * then one service with breadcrumbs enabled and one without are added, and the test checks what
 * arrived where.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

class BreadcrumbsTrackerTest {

    /**
     * isBreadcrumbsEnabled decides whether this reporter gets breadcrumbs; thread-safe queues make
     * deliveries from other threads visible here.
     */
    private class Crash(override val isBreadcrumbsEnabled: Boolean) : Service<Unit>, CrashReportingService {
        val crumbs = LinkedBlockingQueue<Pair<String?, Map<String, String?>>>()
        val throwables = LinkedBlockingQueue<Throwable>()
        override fun logEvent(eventName: String, params: Map<String, Any?>) {}
        override fun addBreadcrumb(key: String?, data: Map<String, String?>) {
            crumbs.add(key to data)
        }
        override fun reportThrowable(throwable: Throwable) {
            throwables.add(throwable)
        }
    }

    @Test
    fun breadcrumbsAndThrowablesReachCrashReporters() {
        val tracker = BreadcrumbsTracker.instance
        // Recorded before any service exists: it waits and is sent once one is added.
        tracker.recordBreadcrumb(Breadcrumb("ad", "loaded", null))
        val on = Crash(true)
        val off = Crash(false)
        // The returned services are passed to delayedThrowableReporter later; the !! fails the
        // test if addServices gives null.
        val services = tracker.addServices(on, off)!!
        tracker.recordBreadcrumb(Breadcrumb("ad", "failed", "no fill"))
        // A two-argument Breadcrumb becomes a Navigation crumb with State and Screen keys.
        tracker.recordBreadcrumb(Breadcrumb("Resumed", "Main"))

        // Arrival order is not asserted, so the three crumbs are compared as a set; each poll
        // waits up to ten seconds and a timeout's null breaks the equality.
        val received = List(3) { on.crumbs.poll(10, SECONDS) }.toSet()
        assertEquals(setOf(
            "ad" to mapOf("Event" to "loaded"),
            "ad" to mapOf("Event" to "failed", "Message" to "no fill"),
            "Navigation" to mapOf("State" to "Resumed", "Screen" to "Main")
        ), received)

        val error = IllegalStateException("boom")
        // runBlocking waits for the reporter to finish, so the queues below can be polled without
        // waiting.
        runBlocking { delayedThrowableReporter(services, error) }
        // Throwables go to every crash reporter; breadcrumbs only where they are enabled.
        assertSame(error, on.throwables.poll())
        assertSame(error, off.throwables.poll())
        assertTrue(off.crumbs.isEmpty())
    }
}
