/*
 * Holds a target and three arguments as untyped fields and, when run, casts them to the types that
 * the chosen opcode expects and passes them to one call or a short sequence of calls. Each opcode
 * value fixes one set of argument types. If the runnable was built with values that don't match
 * its opcode, it fails with a ClassCastException when run, not when constructed. Opcodes 0 through
 * 21 have their own branches, and any other value goes to the final branch, which builds and loads
 * an AppLovinAdView. The object keeps no state beyond its constructor values.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.e0_2
import com.applovin.impl.h5_2
import com.applovin.impl.ic_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.impl.vb_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.b3_2
import com.appodeal.ads.e6_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.t5_2
import com.appodeal.ads.w0_2
import com.appodeal.ads.x5_2
import com.appodeal.ads.z4_2
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.b7_2
import com.inmobi.media.e5_2
import com.inmobi.media.u6_2
import com.inmobi.media.xd_2
import com.inmobi.media.yd_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import dispatch.CriticalSectionTask
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import io.sentry.ILogger
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.d3_2
import io.sentry.f0_2
import io.sentry.r3_2
import java.io.File
import java.util.concurrent.CountDownLatch
import androidx.work.impl.model.WorkGenerationalId as WorkId
import org.json.JSONObject
import persistence.EventStore
import remote.RemoteBackend
import runtime.EventInternal
import runtime.TransportContext
import scheduling.DefaultScheduler
import transport.TransportScheduleCallback
import androidx.work.Configuration

/**
 * Runs one of several deferred calls, chosen by [opcode], with up to four captured arguments.
 */
class DispatchRunnable(
    val target: Any?,
    val argOne: Any?,
    val argTwo: Any?,
    val argThree: Any?,
    val opcode: Int
) : Runnable {

    /**
     * Nothing is returned, so results come only from the side effects of the calls it makes.
     * Exceptions from casts or callees reach whoever runs this, except where a branch catches
     * them.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                // Cancels the work spec id on every scheduler in the list, then gives the same
                // list to Schedulers.schedule with the configuration and database. Scheduling
                // therefore starts only after each scheduler has been asked to drop that id.
                @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
                val target = target as List<Scheduler>
                val argOne = argOne as WorkId
                val argTwo = argTwo as Configuration
                val argThree = argThree as WorkDatabase
                for (scheduler in target) {
                    scheduler.cancel(argOne.workSpecId)
                }
                Schedulers.schedule(argTwo, argThree, target)
            }
            1 -> {
                // Branches 1 through 7, 9 and 11 through 19 only cast their four values and pass
                // them to a single static call, in field order unless noted.
                APSNetworkManager.a(target as APSNetworkManager, argOne as String, argTwo as String, argThree as String)
            }
            2 -> {
                h5_2.d(target as h5_2, argOne as e0_2, argTwo as Activity, argThree as String)
            }
            3 -> {
                ic_2.L(target as AppLovinAdViewEventListener, argOne as AppLovinAd, argTwo as AppLovinAdView, argThree as AppLovinAdViewDisplayErrorCode)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as o_2
                val argOne = argOne as o_2.b_2
                val argThree = argThree as Map<*, *>
                // argTwo is passed on without a cast, so any value, including null, reaches the
                // call unchanged.
                o_2.a(target, argOne, argTwo, argThree)
            }
            5 -> {
                ImageViewUtils.g(target as k_2, argOne as String, argTwo as ImageView, argThree as Uri)
            }
            6 -> {
                v_2.a(target as v_2, argOne as v_2.b_2, argTwo as String, argThree as String)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as vb_2
                val argOne = argOne as ViewGroup
                // argOne is cast first but passed last, so the call's parameter order differs from
                // the field order.
                vb_2.c(target, argTwo as Context, argThree as AppLovinFullscreenAdViewObserver, argOne)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as e6_2
                val argOne = argOne as z4_2
                val argTwo = argTwo as b3_2
                val argThree = argThree as LoadingError
                val handler: Handler = x5_2.a
                // Renames the current thread before notifying, and the new name stays on that
                // thread after this runnable returns.
                Thread.currentThread().name = "ApdNotifyAdLoadFailed"
                target.a.H(argOne, argTwo)
            }
            9 -> {
                w0_2.a(target as ContextProvider, argOne as z4_2, argTwo as t5_2, argThree as AdNetworkInitializationListener)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as DefaultScheduler
                val argOne = argOne as TransportContext
                val argTwo = argTwo as TransportScheduleCallback
                val argThree = argThree as EventInternal
                val logger = DefaultScheduler.LOGGER
                try {
                    // A backend name with no registered backend is reported to the callback as an
                    // IllegalArgumentException with a formatted message, instead of being thrown.
                    val backend = target.backendRegistry.get(argOne.backendName)
                    if (backend == null) {
                        val format = "Transport backend '%s' is not registered".format(argOne.backendName)
                        logger.warning(format)
                        argTwo.onSchedule(IllegalArgumentException(format))
                    } else {
                        (target.guard as EventStore).runCriticalSection(CriticalSectionTask(1, target, argOne, (backend as RemoteBackend).decorate(argThree)))
                        argTwo.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // An exception from lookup, decoration, the critical section or the success
                    // callback is logged with its message and passed to onSchedule, so such
                    // failures reach the callback instead of escaping run.
                    logger.warning("Error scheduling event " + e.message)
                    argTwo.onSchedule(e)
                }
            }
            11 -> {
                b7_2.a(target as b7_2, argOne as Context, argTwo as String, argThree as u6_2)
            }
            12 -> {
                xd_2.b(target as com.inmobi.media.e_2, argOne as AdConfig, argTwo as yd_2, argThree as e5_2)
            }
            13 -> {
                InMobiSdk.a(target as Context, argOne as SdkInitializationListener, argTwo as String, argThree as JSONObject)
            }
            14 -> {
                IronSourceNativeAdAdapter.a(target as IronSourceNativeAdAdapter, argOne as JSONObject, argTwo as NativeAdSmashListener, argThree as String)
            }
            15 -> {
                LevelPlayNativeAd.f(target as LevelPlayNativeAd, argOne as AdapterNativeAdData, argTwo as AdapterNativeAdViewBinder, argThree as AdInfo)
            }
            16 -> {
                com.vungle.ads.internal.load.e_2.a(target as File, argOne as com.vungle.ads.internal.load.e_2, argTwo as com.vungle.ads.internal.downloader.n_2, argThree as com.vungle.ads.internal.load.j_2)
            }
            17 -> {
                com.vungle.ads.internal.load.m_2.a(target as com.vungle.ads.internal.downloader.d_2, argOne as com.vungle.ads.internal.downloader.n_2, argTwo as File, argThree as Function1<*, *>)
            }
            18 -> {
                com.vungle.ads.internal.load.m_2.b(target as File, argOne as Function1<*, *>, argTwo as File, argThree as File)
            }
            19 -> {
                // argTwo is cast to a nullable type, so a null media period id is accepted here. A
                // null in a field cast to a non-null type fails that cast.
                MediaSourceEventListener.EventDispatcher.d(target as MediaSourceEventListener.EventDispatcher, argOne as MediaSourceEventListener, argTwo as MediaSource.MediaPeriodId?, argThree as MediaLoadData)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as EnvelopeFileObserverIntegration
                val argOne = argOne as f0_2
                val argTwo = argTwo as r3_2
                val argThree = argThree as String
                // The check of d and the call to o both happen while holding the lock on f. Code
                // that takes the same lock therefore cannot change d between the test and the
                // call.
                synchronized(target.f) {
                    if (!target.d) {
                        target.o(argOne, argTwo, argThree)
                    }
                }
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as View
                val argOne = argOne as Canvas
                val argTwo = argTwo as ILogger
                val argThree = argThree as CountDownLatch
                // The latch is counted down on every path, so a thread waiting on it is not left
                // blocked. This covers a successful draw, a draw failure that was logged, and the
                // case where logging itself throws, when the count-down happens before that error
                // is rethrown.
                try {
                    target.draw(argOne)
                } catch (e: Throwable) {
                    try {
                        argTwo.c(d3_2.ERROR, "Taking screenshot failed (view.draw).", e)
                    } catch (e1: Throwable) {
                        argThree.countDown()
                        throw e1
                    }
                }
                argThree.countDown()
            }
            else -> {
                // Builds the ad view from target.a, the requested size, the ad unit id and the
                // application context. It sets one listener object as both click and display
                // listener and stores the view in target.d. Only after that does it attach the
                // load listener and start loading, so target.d is set before this load begins.
                val target = target as org.bidon.applovin.impl.e_2
                val argOne = argOne as AppLovinAdSize
                val argTwo = argTwo as org.bidon.applovin.c_2
                val argThree = argThree as org.bidon.applovin.impl.d_2
                val adView = AppLovinAdView(
                    target.a,
                    argOne,
                    argTwo.c.getAdUnitId(),
                    argTwo.a.getApplicationContext()
                )
                adView.setAdClickListener(target.g.value as org.bidon.applovin.impl.c_2)
                adView.setAdDisplayListener(target.g.value as org.bidon.applovin.impl.c_2)
                target.d = adView
                adView.setAdLoadListener(argThree)
                adView.loadNextAd()
            }
        }
    }
}
