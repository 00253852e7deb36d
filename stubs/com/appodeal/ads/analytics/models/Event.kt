// Stand-in for the Appodeal SDK's analytics event models (not available here).
package com.appodeal.ads.analytics.models

import adtype.AdType

class GeneralParams(val params: Map<String, Any?>)

enum class ResultCode(val code: String) { Success("success"), Fail("fail") }

enum class WaterfallType(val code: String) { Main("main"), Precache("precache") }

enum class RevenuePrecision(val code: String) { Exact("exact"), Estimated("estimated") }

sealed class WaterfallResult {
    class Loaded(val ecpm: Double) : WaterfallResult()
    object NoFill : WaterfallResult()
}

sealed class Event(val name: String)

sealed class PublicApiEvent(name: String) : Event(name) {
    class SdkApiCache(val adType: AdType) : PublicApiEvent("sdk_api_cache")
    class SdkApiCanShow(val adType: AdType, val result: ResultCode) : PublicApiEvent("sdk_api_can_show")
    class SdkApiHide(val adType: AdType) : PublicApiEvent("sdk_api_hide")
    object SdkApiInitialized : PublicApiEvent("sdk_api_initialized")
    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent("sdk_api_is_loaded")
    class SdkApiShow(val adType: AdType, val result: ResultCode) : PublicApiEvent("sdk_api_show")
}

abstract class AppEvent(name: String) : Event(name)

sealed class MediationEvent(name: String) : Event(name) {
    class WaterfallStart(val adType: AdType, val impressionId: String?, val mainId: String?) : MediationEvent("waterfall_start")
    class WaterfallFinish(val adType: AdType, val impressionId: String?, val mainId: String?, val result: WaterfallResult) : MediationEvent("waterfall_finish")
    class WaterfallCancel(val adType: AdType, val impressionId: String?, val mainId: String?, val result: WaterfallResult) : MediationEvent("waterfall_cancel")
    class WaterfallRoundStart(val waterfallType: WaterfallType, val adType: AdType, val impressionId: String?, val mainId: String?) : MediationEvent("waterfall_round_start")
    class WaterfallRoundFinish(val waterfallType: WaterfallType, val adType: AdType, val impressionId: String?, val mainId: String?, val result: WaterfallResult) : MediationEvent("waterfall_round_finish")
}

class AdUnitParams(
    val waterfallType: WaterfallType, val adType: AdType, val impressionId: String?, val mainId: String?,
    val adUnitId: String?, val adUnitName: String?, val ecpm: Double?, val adNetwork: String?
)

sealed class AdUnitsEvent(name: String, val adUnitParams: AdUnitParams) : Event(name) {
    class AdUnitStart(params: AdUnitParams) : AdUnitsEvent("ad_unit_start", params)
    class AdUnitFinish(params: AdUnitParams, val result: ResultCode) : AdUnitsEvent("ad_unit_finish", params)
    class AdUnitExpired(params: AdUnitParams) : AdUnitsEvent("ad_unit_expired", params)
    class AdUnitRevenue(
        params: AdUnitParams, val revenue: Double, val precision: RevenuePrecision?, val currency: String?, val demandSource: String?
    ) : AdUnitsEvent("ad_unit_revenue", params)
}

class AdImpressionParams(
    val adType: AdType, val impressionId: String?, val mainId: String?, val placementId: String?,
    val adNetwork: String?, val adUnitId: String?, val adUnitName: String?, val ecpm: Double?
)

sealed class AdImpressionEvent(name: String, val adImpressionParams: AdImpressionParams) : Event(name) {
    class AdClicked(params: AdImpressionParams) : AdImpressionEvent("ad_clicked", params)
    class AdViewRender(params: AdImpressionParams) : AdImpressionEvent("ad_view_render", params)
    class AdShown(params: AdImpressionParams) : AdImpressionEvent("ad_shown", params)
    class AdRewarded(params: AdImpressionParams) : AdImpressionEvent("ad_rewarded", params)
    class AdClosed(params: AdImpressionParams) : AdImpressionEvent("ad_closed", params)
    class AdShowFailed(params: AdImpressionParams, val networkError: String?, val appodealSdkError: String?) : AdImpressionEvent("ad_show_failed", params)
}

sealed class SdkInternalEvent(name: String) : Event(name) {
    class SdkInternalInit(val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) : SdkInternalEvent("sdk_internal_init")
    class SdkInternalConfig(val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) : SdkInternalEvent("sdk_internal_config")
    class SdkInternalCmp(val timestampStartMs: Long, val timestampFinishMs: Long) : SdkInternalEvent("sdk_internal_cmp")
    class SdkInternalGet(val adType: AdType, val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) : SdkInternalEvent("sdk_internal_get")
    class SdkInternalPostBid(val adType: AdType, val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) : SdkInternalEvent("sdk_internal_post_bid")
}
