/*
 * Loads and manages one banner through one of three back ends chosen by format: an AppLovin view
 * for 0, a Bidon BannerView for 1, and an MRAID handler otherwise. The single adView field holds
 * whichever object is in use, and every later lifecycle call casts it back to the type its format
 * branch expects. Load results reach the host through the UnifiedBannerCallback given to load, by
 * way of the listener or handler wired to that object. The event overrides call the superclass
 * first and then forward win, loss, show, click and finish events only to the back end that
 * handles them, while onDestroy releases the view.
 */
package com.appodeal.ads.adapters.applovin.banner

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.adapters.applovin.AppLovinAdUnitParams
import com.appodeal.ads.adapters.bidon.BidonAdUnitParams
import com.appodeal.ads.adapters.bidon.banner.BidonBannerListener
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdUnitParams
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdapter
import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerHandler
import com.appodeal.ads.adapters.iab.mraid.unified.MraidViewAd
import com.appodeal.ads.adapters.iab.mraid.unified.MraidViewAdBase
import com.appodeal.ads.adapters.iab.unified.IabAdParamsHolder
import com.appodeal.ads.adapters.iab.unified.IabBannerLoader
import com.appodeal.ads.adapters.iab.utils.IabUtils
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBanner
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import callbacks.BannerLoadLambda
import kotlinx.coroutines.launch
import org.bidon.sdk.BidonSdk
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerView

// format: 0 = AppLovin, 1 = Bidon, anything else = MRAID
internal class AppLovinBannerAdapter(val format: Int) :
    UnifiedBanner<AdUnitParams>(), MraidAdapter<UnifiedBannerParams, UnifiedBannerCallback> {

    // AppLovinAdView, BannerView or MraidBannerHandler depending on the format
    var adView: Any? = null

    /**
     * Builds the MRAID variant with format 2; the handler must exist before load, because the
     * MRAID branch of load works on this existing object instead of creating one.
     */
    constructor() : this(2) {
        adView = MraidBannerHandler(this)
    }

    /**
     * Every branch either reports onAdLoadFailed at once or starts an asynchronous load whose
     * outcome arrives through the listener or handler it attaches.
     */
    override fun load(
        activityProvider: ContextProvider,
        adParams: UnifiedBannerParams,
        adUnitParams: AdUnitParams,
        adCallback: UnifiedBannerCallback
    ) {
        when (format) {
            0 -> {
                val appLovinParams = adUnitParams as AppLovinAdUnitParams
                val resumedActivity = activityProvider.resumedActivity
                // The SDK instance is built from the resumed activity, so with no resumed activity
                // sdk stays null and the load fails with InternalError.
                val sdk =
                    resumedActivity?.let { AppLovinSdk.getInstance(appLovinParams.sdkKey, AppLovinSdkSettings(it), it) }
                if (sdk == null) {
                    adCallback.onAdLoadFailed(LoadingError.InternalError)
                } else {
                    val applicationContext = activityProvider.applicationContext
                    // The leaderboard size is used when the banner params say the device needs it;
                    // otherwise the standard banner size.
                    val adSize = when (adParams.needLeaderBoard(applicationContext)) {
                        true -> AppLovinAdSize.LEADER
                        else -> AppLovinAdSize.BANNER
                    }
                    val adView = AppLovinAdView(sdk, adSize, appLovinParams.adUnitId, applicationContext)
                    // Kept in the field so onDestroy can destroy this view later.
                    this.adView = adView

                    // One listener object serves both load and click events and reports them to
                    // adCallback.
                    AppLovinBannerListener(adCallback, adView, 0).also {
                        adView.setAdLoadListener(it)
                        adView.setAdClickListener(it)
                    }

                    // Listeners are attached before loading starts, so the load result has
                    // somewhere to go.
                    adView.loadNextAd()
                }
            }
            1 -> {
                val bidonParams = adUnitParams as BidonAdUnitParams
                val activity = activityProvider.resumedActivity
                when (activity) {
                    // Without a resumed activity there is nothing to build or load the Bidon view
                    // with, so the load fails at once.
                    null -> adCallback.onAdLoadFailed(LoadingError.InternalError)
                    else -> BannerView(activity.applicationContext).also { adView = it }.apply {

                        // Adaptive wins over leaderboard when both apply: a request that wants
                        // smart banners on a leaderboard-sized screen still gets
                        // BannerFormat.Adaptive.
                        this.setBannerFormat(
                            when {
                                adParams.useSmartBanners(activity) -> BannerFormat.Adaptive
                                adParams.needLeaderBoard(activity) -> BannerFormat.LeaderBoard
                                else -> BannerFormat.Banner
                            }
                        )
                        // A missing placement id is sent as the literal default; onPrepareToShow
                        // later overwrites this extra with the placement id in effect at show
                        // time.
                        addExtra("appodeal_placement_id", adParams.obtainPlacementId() ?: "default")
                        addExtra("ext", bidonParams.extValue)

                        // Custom attributes go to the segment obtained from BidonSdk rather than
                        // to this view.
                        BidonSdk.getSegment().setCustomAttributes(bidonParams.customAttributes)
                        // The listener receives this adapter as well as the callback.
                        setBannerListener(BidonBannerListener(this@AppLovinBannerAdapter, adCallback))
                        loadAd(activity, bidonParams.loadParams)
                    }
                }
            }
            else -> {
                (adView as MraidBannerHandler).apply {
                    // Nullable cast, so a missing unit param falls through to IncorrectAdunit in
                    // the first case below instead of throwing.
                    val mraidParams = adUnitParams as MraidAdUnitParams?
                    val applicationContext = activityProvider.applicationContext
                    when {
                        mraidParams == null ->
                            adCallback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                        // Inline markup takes priority; the URL is tried only when the markup is
                        // blank.
                        mraidParams.markup.isNotBlank() ->
                            loadMarkup(applicationContext, adParams, mraidParams, adCallback)
                        // The URL must be non-empty and hold more than whitespace: a URL of three
                        // spaces has trimmed length 0 and fails with IncorrectAdunit.
                        !TextUtils.isEmpty(mraidParams.url) && TextUtils.getTrimmedLength(mraidParams.url) > 0 ->
                            loadMraid(applicationContext, adParams, mraidParams, adCallback, mraidParams.url)
                        else ->
                            adCallback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                    }
                }
            }
        }
    }

    /**
     * The AppLovin and Bidon views are destroyed and dropped from adView, while the MRAID handler
     * stays in the field and is told to clean up itself.
     */
    override fun onDestroy() {
        when (format) {
            0 -> {
                (adView as AppLovinAdView?)?.destroy()
                adView = null
            }
            1 -> {
                (adView as BannerView?)?.destroyAd()
                adView = null
            }
            else -> {
                (adView as MraidBannerHandler).onDestroy()
            }
        }
    }

    /**
     * Only the Bidon view learns of the loss; a null winner name is sent as the string null.
     */
    override fun onMediationLoss(winnerNetwork: String?, winnerEcpm: Double) {
        when (format) {
            1 -> {
                super.onMediationLoss(winnerNetwork, winnerEcpm)
                (adView as BannerView?)?.notifyLoss(winnerNetwork ?: "null", winnerEcpm)
            }
            else -> {
                super.onMediationLoss(winnerNetwork, winnerEcpm)
            }
        }
    }

    /**
     * Only the Bidon view is notified of a win.
     */
    override fun onMediationWin() {
        when (format) {
            1 -> {
                super.onMediationWin()
                (adView as BannerView?)?.notifyWin()
            }
            else -> {
                super.onMediationWin()
            }
        }
    }

    /**
     * For Bidon the placement extra is refreshed before showing, since it may differ from the one
     * sent at load; the MRAID handler shows in the given activity.
     */
    override fun onPrepareToShow(activity: Activity, adParams: UnifiedBannerParams) {
        when (format) {
            1 -> {
                super.onPrepareToShow(activity, adParams)
                (adView as BannerView?)?.addExtra("appodeal_placement_id", adParams.obtainPlacementId())
                (adView as BannerView?)?.showAd()
            }
            2 -> {
                super.onPrepareToShow(activity, adParams)
                (adView as MraidBannerHandler).show(activity, adParams)
            }
            else -> {
                super.onPrepareToShow(activity, adParams)
            }
        }
    }

    /**
     * Clicks, like finish events below, reach the MRAID handler only when format is 2.
     */
    override fun onClicked() {
        when (format) {
            2 -> {
                super.onClicked()
                (adView as MraidBannerHandler).onClicked()
            }
            else -> {
                super.onClicked()
            }
        }
    }

    override fun onFinished() {
        when (format) {
            2 -> {
                super.onFinished()
                (adView as MraidBannerHandler).onFinished()
            }
            else -> {
                super.onFinished()
            }
        }
    }

    /**
     * Wraps the callback and MRAID params in a view ad that uses the params' own view options.
     */
    override fun createViewAd(viewAdParams: UnifiedBannerParams, mraidParams: MraidAdUnitParams, adCallback: UnifiedBannerCallback): MraidViewAdBase {
        return MraidViewAd(adCallback, mraidParams, mraidParams.viewOptions)
    }

    /**
     * Builds a loader for the URL and runs it in a coroutine on the IabUtils scope, so this method
     * returns before loading finishes and results arrive through the loading contract.
     */
    override fun loadMraid(context: Context, adParams: UnifiedBannerParams, mraidParams: MraidAdUnitParams, adCallback: UnifiedBannerCallback, url: String) {
        val loadingContract = BannerLoadLambda(11, this, adParams, adCallback)
        val loader = IabBannerLoader(
            context = context,
            url = url,
            adResponseId = mraidParams.adResponseId,
            iabParamsHolder = IabAdParamsHolder(mraidParams, 0),
            loadingContract = loadingContract
        )
        IabUtils.scope.launch {
            loader.loadAd()
        }
    }
}
