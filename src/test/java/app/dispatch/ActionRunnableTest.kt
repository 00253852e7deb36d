/*
 * Tests ActionRunnable, a Runnable that picks its action from an integer kind and applies it to a
 * target and an argument, plus one DispatchRunnable opcode and PixelCopyListener. Kinds 0, 6 and
 * 22 forward both values to an SDK call, 7 runs a task and then counts down a latch, 8 loads a
 * script into a WebView, 10 sends a controller message, 11 attaches a test-suite view, 12 to 16
 * relay player events, and 99 delivers a Serializable payload.
 */
package app.dispatch

import android.app.Application
import android.view.PixelCopy
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.events.PayloadHandler
import app.player.PlayerEventDispatcher
import app.tasks.DispatchRunnable
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.vb_2
import com.inmobi.media.*
import com.inmobi.sdk.InMobiSdk
import com.ironsource.ld_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.sdk.controller.*
import com.ironsource.yc_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.*
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import com.unity3d.services.store.core.api.Store
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun forwardingKindsHandTargetAndArgumentToTheirSdkCall() {
        val target = n6_2()
        val argument = b2_2()
        // The recorded call holds the target first and the argument second, in the order
        // ActionRunnable received them.
        ActionRunnable(0, target, argument).run()
        assertEquals(listOf(target, argument), n6_2.calls.last())
        // Kind 6 passes a null target through unchanged, so the call receives null and "account".
        ActionRunnable(6, null, "account").run()
        assertEquals(listOf(null, "account"), InMobiSdk.calls.last())
        ActionRunnable(22, 7, "result").run()
        assertEquals(listOf(7, "result"), Store.calls.last())
        // A target of another type fails at its cast, before the call.
        assertThrows(ClassCastException::class.java) { ActionRunnable(0, argument, argument).run() }
        // DispatchRunnable opcode 7 passes its first argument, the parent view group, last.
        val parent = FrameLayout(context)
        val observer = object : AppLovinFullscreenAdViewObserver {}
        DispatchRunnable(vb_2(), parent, context, observer, 7).run()
        // drop(1) leaves out the first recorded entry, so only the three forwarded arguments are
        // compared.
        assertEquals(listOf(context, observer, parent), vb_2.calls.last().drop(1))
    }

    @Test
    fun latchIsCountedDownOnlyAfterTheTaskReturns() {
        val latch = CountDownLatch(1)
        var countDuringTask = -1L
        // The task reads latch.count while it runs; seeing 1 shows the countdown has not happened
        // yet.
        ActionRunnable(7, Runnable { countDuringTask = latch.count }, latch).run()
        assertEquals(1L, countDuringTask)
        assertEquals(0L, latch.count)
        val untouched = CountDownLatch(1)
        // A throwing task's exception leaves run and the countdown is skipped, so untouched stays
        // at 1.
        assertThrows(IllegalStateException::class.java) { ActionRunnable(7, Runnable { throw IllegalStateException() }, untouched).run() }
        assertEquals(1L, untouched.count)
    }

    @Test
    fun scriptIsInjectedIntoTheBridgeWebView() {
        val webView = WebView(context)
        ActionRunnable(8, ld_2(webView), "onReady()").run()
        // Kind 8 prefixes the argument with "javascript:" and loads it in the WebView passed to
        // ld_2; Robolectric's shadow records the last loaded URL.
        assertEquals("javascript:onReady()", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun controllerSendsTheMessageBuiltForItsId() {
        val sent = ArrayList<String>()
        ActionRunnable(10, v_2("c1", v_2.Sender { sent += it }), "onReady").run()
        // The expected text comes from the same m_2.b_2(...).a() chain built from "onReady" and
        // the id "c1", so this checks that kind 10 uses the controller's own id and hands the
        // result to its Sender.
        assertEquals(listOf(m_2.b_2("onReady", "c1").a()), sent)
    }

    @Test
    fun testSuiteViewIsAttachedThroughItsFrame() {
        val frame = FrameLayout(context)
        val view = View(context)
        val container = FrameLayout(context)
        ActionRunnable(11, yc_2(frame, view), TestSuiteActivity(container)).run()
        // Kind 11 places view inside frame and frame inside the activity's container, so the view
        // is attached only through frame.
        assertSame(frame, view.parent)
        assertSame(container, frame.parent)
    }

    @Test
    fun playerEventsReachEveryListenerInOrder() {
        val host = WebViewYouTubePlayer(context)
        // Listeners compare the player they receive with this instance, so an event from any other
        // player would be recorded as "other player".
        val player = host.getInstance()
        val seen = ArrayList<String>()
        fun listener(name: String) = object : AbstractYouTubePlayerListener() {
            fun seen(p: YouTubePlayer, event: Any) { seen += if (p === player) "$name $event" else "other player" }
            override fun onPlaybackQualityChange(p: YouTubePlayer, q: PlaybackQuality) = seen(p, q)
            override fun onVideoId(p: YouTubePlayer, videoId: String) = seen(p, videoId)
            override fun onPlaybackRateChange(p: YouTubePlayer, rate: PlaybackRate) = seen(p, rate)
            override fun onStateChange(p: YouTubePlayer, state: PlayerState) = seen(p, state)
            override fun onError(p: YouTubePlayer, error: PlayerError) = seen(p, error)
        }
        host.addListener(listener("a"))
        host.addListener(listener("b"))
        val events = listOf(PlaybackQuality.SMALL, "video", PlaybackRate.RATE_0_5, PlayerState.ENDED, PlayerError.HTML_5_PLAYER)
        // Kinds 12 to 16 follow the list order: 12 quality, 13 video id, 14 rate, 15 state and 16
        // error.
        events.forEachIndexed { i, event -> ActionRunnable(12 + i, PlayerEventDispatcher(host), event).run() }
        // Each event reaches a before b, the order in which they were added, giving ten entries.
        assertEquals(events.flatMap { listOf("a $it", "b $it") }, seen)
        // A dispatcher built from the player instead of the host view fails its cast, and seen
        // stays at ten entries, so no listener was called.
        assertThrows(ClassCastException::class.java) { ActionRunnable(15, PlayerEventDispatcher(player), PlayerState.ENDED).run() }
        assertEquals(10, seen.size)
    }

    @Test
    fun otherKindsDeliverTheSerializablePayload() {
        val got = ArrayList<Serializable>()
        ActionRunnable(99, PayloadHandler { got += it }, "payload").run()
        assertEquals(listOf<Serializable>("payload"), got)
        // A plain Any is not Serializable, so kind 99's cast makes run throw ClassCastException.
        assertThrows(ClassCastException::class.java) { ActionRunnable(99, PayloadHandler { got += it }, Any()).run() }
    }

    @Test
    fun pixelCopyResultIsSetBeforeTheLatchOpens() {
        // The flag starts at the opposite of the expected value, so the check shows that kind 1
        // writes true for SUCCESS and false for ERROR_UNKNOWN, and opens the latch in both cases.
        for ((result, success) in listOf(PixelCopy.SUCCESS to true, PixelCopy.ERROR_UNKNOWN to false)) {
            val copied = AtomicBoolean(!success)
            val latch = CountDownLatch(1)
            PixelCopyListener(1, copied, latch).onPixelCopyFinished(result)
            assertEquals(listOf(success, 0L), listOf(copied.get(), latch.count))
        }
        val ref = Ref.BooleanRef()
        val payload = ra_2()
        PixelCopyListener(0, ref, payload).onPixelCopyFinished(PixelCopy.SUCCESS)
        // Kind 0 forwards the ref, the payload and the raw result code to ra_2 instead of using a
        // latch.
        assertEquals(listOf(ref, payload, PixelCopy.SUCCESS), ra_2.calls.last())
    }
}
