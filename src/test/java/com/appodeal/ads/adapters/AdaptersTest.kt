/*
 * Robolectric tests drive the AppLovin, Bidon and MRAID banner adapters, the AppLovin MAX banner
 * listener and Amazon bid loaders, and the Meta native ad, checking what each reports back. Two
 * recording callbacks append one short string per call to events, and the native one also keeps
 * the last loaded ad, so each test asserts the exact order of reports. A fake ContextProvider
 * chooses whether a resumed activity exists, and fake banner params choose leaderboard, smart size
 * and placement. The banner tests build AppLovinBannerAdapter with 0, 1 or no argument and cast
 * adView to the view type each expects.
 */
package com.appodeal.ads.adapters

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.View
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.*
import com.applovin.sdk.AppLovinAdSize
import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.adapters.applovin.AppLovinAdUnitParams
import com.appodeal.ads.adapters.applovin.banner.AppLovinBannerAdapter
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.adapters.applovin_max.banner.MaxBannerAdListener
import com.appodeal.ads.adapters.applovin_max.banner.MaxBannerLoader
import com.appodeal.ads.adapters.applovin_max.interstitial.InterstitialLoadTask
import com.appodeal.ads.adapters.applovin_max.mediation.*
import com.appodeal.ads.adapters.bidon.BidonAdUnitParams
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdUnitParams
import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerHandler
import com.appodeal.ads.adapters.meta.MetaAdUnitParams
import com.appodeal.ads.adapters.meta.native_ad.*
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.*
import com.facebook.ads.*
import kotlinx.coroutines.runBlocking
import org.bidon.sdk.BidonSdk
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * setup() takes the activity through create, start and resume, so it can serve as the resumed
     * activity a load needs.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * JUnit makes a new instance per test, so events and loaded start empty each time; a failed
     * load with NoFill, for example, adds "failed NoFill".
     */
    private val events = mutableListOf<String>()
    private var loaded: UnifiedNativeAd? = null

    private val banner = object : UnifiedBannerCallback {
        // Height and impression data go into the string, e.g. height 90 and data "p x" give
        // "loaded 90 p x".
        override fun onAdLoaded(view: View, height: Int, impressionData: Any?) { events += "loaded $height $impressionData" }
        override fun onAdLoadFailed(error: LoadingError) { events += "failed $error" }
        override fun onAdditionalInfoLoaded(info: Any?) { events += "info $info" }
        override fun onAdRevenueReceived(impressionData: Any?) { events += "revenue $impressionData" }
    }
    private val native = object : UnifiedNativeCallback {
        override fun onAdLoaded(nativeAd: UnifiedNativeAd) { loaded = nativeAd; events += "loaded" }
        override fun onAdLoadFailed(error: LoadingError) { events += "failed $error" }
        override fun onAdClicked() { events += "clicked" }
        override fun printError(message: String?, code: Int?) { events += "error $message $code" }
    }

    /**
     * activityState is always Resumed; only getResumedActivity changes, so passing null stands for
     * having no activity in front.
     */
    private fun provider(resumed: Activity?) = object : ContextProvider {
        override val activityState = MutableStateFlow(ActivityProvider.State.Resumed)
        override fun getResumedActivity() = resumed
        override fun getApplicationContext(): Context = app
    }

    private fun params(leader: Boolean, smart: Boolean, placement: String?) = object : UnifiedBannerParams {
        override fun needLeaderBoard(context: Context) = leader
        override fun useSmartBanners(context: Context) = smart
        override fun obtainPlacementId() = placement
    }

    /**
     * A load without a resumed activity fails with InternalError; with one and a leaderboard
     * request, the view gets the LEADER size and the load reports NoFill.
     */
    @Test
    fun appLovinLoadNeedsAResumedActivityAndListensBeforeLoading() {
        val adapter = AppLovinBannerAdapter(0)
        val unit = AppLovinAdUnitParams("key", "unit")
        adapter.load(provider(null), params(false, false, null), unit, banner)
        adapter.load(provider(activity), params(true, false, null), unit, banner)
        assertEquals(listOf("failed InternalError", "failed NoFill"), events)
        assertSame(AppLovinAdSize.LEADER, (adapter.adView as AppLovinAdView).size)
        adapter.onDestroy()
        assertNull(adapter.adView)
    }

    /**
     * With leaderboard and smart both true the format is Adaptive, and with leaderboard alone (the
     * last adapter) it is LeaderBoard. A null placement goes into the extras as "default", the
     * unit's extra string is stored under its own value, its attributes become the global segment,
     * and its price 2.5 reaches the view's load.
     */
    @Test
    fun bidonLoadSetsFormatExtrasAndSegmentThenRoutesWinLossShowDestroy() {
        val adapter = AppLovinBannerAdapter(1)
        val unit = BidonAdUnitParams("ext", mapOf("a" to 1), 2.5)
        adapter.load(provider(null), params(false, false, null), unit, banner)
        adapter.load(provider(activity), params(true, true, null), unit, banner)
        val view = adapter.adView as BannerView
        assertEquals(listOf("failed InternalError", "failed NoFill"), events)
        assertEquals(BannerFormat.Adaptive, view.format)
        assertEquals(mapOf("appodeal_placement_id" to "default", "ext" to "ext"), view.extras)
        assertEquals(mapOf("a" to 1), BidonSdk.getSegment().attributes)
        // view.calls records each forwarded call in order: win, loss with a null winner and price
        // 1.0, show and destroy.
        adapter.onMediationWin()
        adapter.onMediationLoss(null, 1.0)
        // The show params carry placement "p", which replaces "default" in the extras.
        adapter.onPrepareToShow(activity, params(false, false, "p"))
        adapter.onDestroy()
        assertEquals(listOf("load 2.5", "win", "loss null 1.0", "show", "destroy"), view.calls)
        assertEquals("p", view.extras["appodeal_placement_id"])
        assertNull(adapter.adView)
        AppLovinBannerAdapter(1).apply { load(provider(activity), params(true, false, "p"), unit, banner) }
            .also { assertEquals(BannerFormat.LeaderBoard, (it.adView as BannerView).format) }
    }

    /**
     * adView already holds the MRAID handler right after construction, so it is read before any
     * load. Each of the three loads adds one event: markup "<div/>" reaches the handler and, like
     * blank markup with a URL, ends in NoFill, while blank markup and blank URL give
     * IncorrectAdunit.
     */
    @Test
    fun mraidLoadTakesMarkupThenUrlElseIncorrectAdunitAndRoutesShowClickFinish() {
        val adapter = AppLovinBannerAdapter()
        val handler = adapter.adView as MraidBannerHandler
        val bannerParams = params(false, false, null)
        adapter.load(provider(null), bannerParams, MraidAdUnitParams("<div/>", "http://127.0.0.1/ad", null, "r"), banner)
        assertEquals(listOf("markup"), handler.calls)
        adapter.load(provider(null), bannerParams, MraidAdUnitParams(" ", "http://127.0.0.1/ad", null, "r"), banner)
        adapter.load(provider(null), bannerParams, MraidAdUnitParams(" ", "  ", null, "r"), banner)
        assertEquals(listOf("failed NoFill", "failed NoFill", "failed IncorrectAdunit"), events)
        // Win and loss do not show up in handler.calls; show, click, finish and destroy do, in
        // that order.
        adapter.onMediationWin()
        adapter.onMediationLoss("other", 2.0)
        adapter.onPrepareToShow(activity, bannerParams)
        adapter.onClicked()
        adapter.onFinished()
        adapter.onDestroy()
        assertEquals(listOf("markup", "show", "clicked", "finished", "destroy"), handler.calls)
        // Unlike the other two backends, the handler stays in adView after onDestroy.
        assertSame(handler, adapter.adView)
    }

    /**
     * On load the listener reports the waterfall as info, then revenue with the two strings given
     * to its constructor, then the banner with the ad's height, 90 from Size(320, 90).
     */
    @Test
    fun maxBannerListenerReportsInfoThenRevenueThenTheBanner() {
        val ad = object : MaxAd {
            override val size = Size(320, 90)
            override val waterfall = "waterfall"
        }
        MaxBannerAdListener(MaxAdView(app), banner, "p", "x").onAdLoaded(ad)
        assertEquals(listOf("info waterfall", "revenue p x", "loaded 90 p x"), events)
    }

    /**
     * Every bid pair is keyed "amazon_ad_error" and its size depends on format and slot: for
     * INTERSTITIAL a "video" slot gets DTBVideo 320x480 and a null one DTBInterstitialAdSize 0x0,
     * REWARDED gives DTBVideo even for the null slot, BANNER, LEADER and MREC give 320x50, 728x90
     * and 300x250, and an unknown format yields no bids.
     */
    @Test
    fun amazonBidsPerFormatAndLoadersSetThemBeforeLoading() = runBlocking {
        val slots = arrayListOf(AmazonSlot("s1", 1000, "video"), AmazonSlot("s2", 1000, null))
        suspend fun sizes(format: MaxAdFormat) = AmazonAdLoader.fetchAmazonBids(slots, format).map {
            (it.second as DTBAdSize).run { "${it.first} ${javaClass.simpleName} ${width}x$height $slotUUID" }
        }
        assertEquals(listOf("amazon_ad_error DTBVideo 320x480 s1", "amazon_ad_error DTBInterstitialAdSize 0x0 s2"), sizes(MaxAdFormat.INTERSTITIAL))
        assertEquals("amazon_ad_error DTBVideo 320x480 s2", sizes(MaxAdFormat.REWARDED)[1])
        assertEquals("amazon_ad_error DTBAdSize 320x50 s1", sizes(MaxAdFormat.BANNER)[0])
        assertEquals("amazon_ad_error DTBAdSize 728x90 s1", sizes(MaxAdFormat.LEADER)[0])
        assertEquals("amazon_ad_error DTBAdSize 300x250 s1", sizes(MaxAdFormat.MREC)[0])
        assertTrue(sizes(MaxAdFormat()).isEmpty())
        // The adapter holds s1 in extras and both slots in amazonSlots; the banner loader sets one
        // amazon_ad_error extra and the interstitial task two, each before its load call.
        val adapter = AppLovinMaxAdapter().apply { extras += slots[0]; amazonSlots += slots }
        val adView = MaxAdView(app).also { MaxBannerLoader(it, adapter, MaxAdFormat.BANNER).load() }
        assertEquals(listOf("extra amazon_ad_error", "load"), adView.calls)
        val interstitial = MaxInterstitialAd().also { InterstitialLoadTask(it, adapter).load() }
        assertEquals(listOf("extra amazon_ad_error", "extra amazon_ad_error", "load"), interstitial.calls)
    }

    /**
     * DTBAdRequest.available is shared static state, so finally restores it even when the assert
     * fails, keeping later tests unaffected.
     */
    @Test
    fun amazonCheckIsFalseWhenTheSdkCannotBeReached() {
        assertTrue(AmazonAvailabilityCheck.instance())
        DTBAdRequest.available = false
        try {
            assertFalse(AmazonAvailabilityCheck.instance())
        } finally {
            DTBAdRequest.available = true
        }
    }

    /**
     * The listener given to the ad prints the no-fill error, message and code 1001, before
     * reporting the failed load.
     */
    @Test
    fun metaLoadGivesItsListenerToTheAdWhichReportsNoFill() {
        MetaNativeAd().load(provider(null), object : UnifiedNativeParams {}, MetaAdUnitParams("p"), native)
        assertEquals(listOf("error No fill 1001", "failed NoFill"), events)
    }

    /**
     * A NativeAd yields remote icon and cover images, the advertiser name as title, empty strings
     * for the missing description and call to action, and the star rating as a Float.
     */
    @Test
    fun metaListenerBuildsTheAdFromANativeAdElseNoFillOrInternalError() {
        val listener = MetaNativeAdListener(native)
        val ad = object : NativeAd(app, "p") {
            override fun getAdIcon() = NativeAdBase.Image("icon")
            override fun getAdCoverImage() = NativeAdBase.Image("cover")
            override fun getAdvertiserName() = "Title"
            override fun getAdStarRating() = NativeAdBase.Rating(4.5)
        }
        listener.onAdLoaded(ad)
        val unified = loaded as MetaUnifiedNativeAd
        assertEquals(MediaAssets(ImageData.Remote("icon"), ImageData.Remote("cover")), unified.assets)
        assertEquals(listOf("Title", "", ""), listOf(unified.title, unified.description, unified.callToAction))
        assertEquals(4.5f, unified.rating)
        assertSame(ad, unified.ad)
        // A preloaded icon drawable takes precedence over the remote icon.
        val drawable = ColorDrawable()
        listener.onAdLoaded(object : NativeAd(app, "p") {
            override fun getPreloadedIconViewDrawable() = drawable
            override fun getAdIcon() = NativeAdBase.Image("icon")
        })
        assertEquals(ImageData.LocalDrawable(drawable), (loaded as MetaUnifiedNativeAd).assets.icon)
        // A NativeAdBase that is not a NativeAd reports NoFill, any other Ad reports
        // InternalError, and a click is passed on.
        listener.onAdLoaded(object : NativeAdBase() {})
        listener.onAdLoaded(object : Ad { override fun destroy() {} })
        listener.onAdClicked(ad)
        assertEquals(listOf("loaded", "loaded", "failed NoFill", "failed InternalError", "clicked"), events)
    }

    /**
     * onError destroys the given ad and prints message and code only when an AdError is passed;
     * both calls, the null one included, report InternalError.
     */
    @Test
    fun metaErrorDestroysTheAdAndPrintsOnlyAGivenError() {
        var destroyed = false
        val ad = object : NativeAd(app, "p") { override fun destroy() { destroyed = true } }
        MetaNativeAdListener(native).apply {
            onError(ad, AdError(2000, "Server"))
            onError(null, null)
        }
        assertTrue(destroyed)
        assertEquals(listOf("error Server 2000", "failed InternalError", "failed InternalError"), events)
    }
}
