/*
 * A single Runnable carries one of thirty behaviours, chosen by the integer kind. It casts the
 * untyped target and argument slots to the types that behaviour needs, then either hands them to a
 * static helper or does the work inline. Kinds 0 to 28 are fixed cases, and any other value falls
 * through to PayloadHandler.handle. The object keeps only its three constructor values, so whoever
 * schedules it decides which thread runs it. Kinds 12 to 16 share one shape: they fan one player
 * event out to every listener of the PlayerHost behind a PlayerEventDispatcher.
 */
package app.dispatch

import android.app.ApplicationExitInfo
import android.content.Context
import android.view.WindowInsets

import com.inmobi.media.b2_2
import com.inmobi.media.n6_2
import com.inmobi.media.p3_2
import com.inmobi.media.pb_2
import com.inmobi.media.rb_2
import com.inmobi.media.s0_2
import com.inmobi.media.v7
import com.inmobi.media.w0_2
import com.inmobi.media.z1_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.ld_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.yc_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.d1_2
import com.vungle.ads.internal.z0_2
import com.vungle.ads.q1_2
import com.vungle.ads.t0_2
import com.vungle.ads.w1_2

import app.events.PayloadHandler

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import app.player.PlayerEventDispatcher
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

import app.playerhost.PlayerHost
import app.playerhost.instance

import app.runnables.LatchRunnable

import java.io.Serializable
import java.util.concurrent.CountDownLatch

/**
 * The caller must pair kind with matching target and argument types, or run fails with
 * ClassCastException at the first cast; a null passed where the cast is non-nullable fails as
 * well.
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> n6_2.a(target as n6_2, argument as b2_2)
            1 -> p3_2.a(target as WindowInsets, argument as Context)
            2 -> pb_2.a(target as pb_2, argument as rb_2)
            3 -> s0_2.a(target as s0_2, argument as ApplicationExitInfo)
            4 -> v7.a(target as z1_2, argument as v7)
            5 -> w0_2.c.a(target as Context, argument as w0_2.c)
            6 -> InMobiSdk.c(target as SdkInitializationListener?, argument as String)
            // The task runs on the current thread before LatchRunnable is given the latch, so its
            // work is finished first; if the task throws, LatchRunnable is never reached.
            7 -> {
                val task = target as Runnable
                val latch = argument as CountDownLatch
                task.run()
                LatchRunnable(latch, 29).run()
            }

            8 -> {
                val bridge = target as ld_2
                val script = argument as String
                // The script text is prefixed with the javascript: scheme, so a script of f() is
                // passed to loadUrl as javascript:f().
                bridge.c.loadUrl("javascript:" + script)
            }

            9 -> LevelPlayNativeAd.b(
                target as LevelPlayNativeAd?,
                argument as IronSourceError?
            )

            10 -> {
                val controller = target as com.ironsource.sdk.controller.v_2
                // The message is built from the nullable argument string together with
                // controller.r(), and the result of .a() is what reaches controller.T.
                val message = com.ironsource.sdk.controller.m_2.b_2(argument as String?, controller.r()).a()
                controller.T.a(message)
            }

            11 -> {
                val testSuite = target as yc_2
                val activity = argument as TestSuiteActivity
                // Child d is added into c only when c is non-null, and only then is c attached to
                // the activity's container, so d is already inside c when c joins the activity.
                val container = testSuite.c
                container?.addView(testSuite.d)
                activity.container.addView(testSuite.c)
            }

            // Kinds 12 to 16 require dispatcher.player to be a PlayerHost. Every listener receives
            // host.instance rather than the dispatcher, in the order host.listeners yields them,
            // and an empty list makes the event a no-op.
            12 -> {
                val dispatcher = target as PlayerEventDispatcher
                val quality = argument as PlaybackQuality
                val host = dispatcher.player as PlayerHost
                for (listener in host.listeners) {
                    listener.onPlaybackQualityChange(host.instance, quality)
                }
            }

            13 -> {
                val dispatcher = target as PlayerEventDispatcher
                val videoId = argument as String
                val host = dispatcher.player as PlayerHost
                for (listener in host.listeners) {
                    listener.onVideoId(host.instance, videoId)
                }
            }

            14 -> {
                val dispatcher = target as PlayerEventDispatcher
                val rate = argument as PlaybackRate
                val host = dispatcher.player as PlayerHost
                for (listener in host.listeners) {
                    listener.onPlaybackRateChange(host.instance, rate)
                }
            }

            15 -> {
                val dispatcher = target as PlayerEventDispatcher
                val state = argument as PlayerState
                val host = dispatcher.player as PlayerHost
                for (listener in host.listeners) {
                    listener.onStateChange(host.instance, state)
                }
            }

            16 -> {
                val dispatcher = target as PlayerEventDispatcher
                val error = argument as PlayerError
                val host = dispatcher.player as PlayerHost
                for (listener in host.listeners) {
                    listener.onError(host.instance, error)
                }
            }

            // From here on most casts are nullable, so a null target or argument reaches the
            // helper unchanged instead of failing in this method.
            17 -> UnityAdsSDK.a(target as IUnityAdsTokenListener?, argument as String?)
            18 -> BiddingBaseManager.b(target as BiddingBaseManager?, argument as String?)
            19 ->
                BiddingBaseManager.c(target as BiddingBaseManager?, argument as BiddingSignals?)

            20 ->
                ShowOperationState.a(
                    target as ShowOperationState?, argument as UnityAds.UnityAdsShowCompletionState?
                )

            21 -> ShowOperationState.b(target as ShowOperationState?, argument as String?)
            // Here target is an Int? rather than an object receiver, so this kind is built with a
            // boxed number in the target slot.
            22 -> Store.a(target as Int?, argument as String?)
            23 -> com.vungle.ads.p0_2.a(target as com.vungle.ads.p0_2?, argument as com.vungle.ads.p3_2?)
            // Unlike kind 23, kinds 24 to 27 cast to non-null types, so a null target or argument
            // fails before the helper is called.
            24 -> com.vungle.ads.s0_2.f(target as t0_2, argument as com.vungle.ads.p3_2)
            25 -> q1_2.b(target as w1_2, argument as com.vungle.ads.p3_2)
            26 -> z0_2.d(target as d1_2, argument as com.vungle.ads.p3_2)
            27 -> com.vungle.ads.internal.load.j_2.b(
                target as com.vungle.ads.internal.load.j_2,
                argument as com.vungle.ads.internal.load.a_2
            )

            28 -> com.vungle.ads.internal.network.l_2.b(
                target as com.vungle.ads.internal.network.l_2,
                argument as String?
            )

            else -> PayloadHandler.handle(target as PayloadHandler, argument as Serializable)
        }
    }
}
