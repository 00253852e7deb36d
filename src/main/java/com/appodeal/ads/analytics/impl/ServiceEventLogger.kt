/*
 * Turns one Event into an event name plus a flat parameter map and hands it to the services that
 * track internal events. invoke first suspends on the shared servicesState until some service has
 * been added. It then keeps only InternalEventTracker services that report tracking as enabled.
 * Next it merges the general parameters from the provider with fields picked by the event's
 * subtype, and passes the result to SdkAnalyticsImpl.dispatchToServices. Boolean outcomes are sent
 * as the strings TRUE and FALSE, not as Boolean values.
 */
package com.appodeal.ads.analytics.impl

import adtype.adTypeName
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.flow.first
import params.toParameters

/**
 * These strings stand in for Boolean outcomes, so isLoaded = true is sent as result = "TRUE".
 */
private const val TRUE = "TRUE"
private const val FALSE = "FALSE"

/**
 * One instance handles one event. It reads the services and the parameter provider from the
 * analytics object when invoke runs, not when the instance is built.
 */
internal class ServiceEventLogger(
    private val analytics: SdkAnalyticsImpl,
    private val event: Event,
) {

    /**
     * The service set is captured once, at the first moment it is non-empty, so services added
     * afterwards miss this event. If none of those services is an enabled InternalEventTracker,
     * the filtered set is empty and no service is called. The cast back to Service<*> is there
     * because dispatchToServices takes Service instances.
     */
    suspend operator fun invoke() {
        // Waits until at least one service has been added
        val services = analytics.servicesState
            .first { it.isNotEmpty() }
            .filterIsInstance<InternalEventTracker>()
            .filter { tracker -> tracker.isInternalEventTrackingEnabled() }
            .map { tracker -> tracker as Service<*> }
            .toSet()

        val eventName = event.name
        // When the provider returns null, the event is still sent, with no common parameters.
        val commonParams = analytics.generalParamsProvider()?.toParameters() ?: emptyMap()
        // A null result means the event adds nothing beyond the common parameters, as for
        // SdkApiInitialized and every AppEvent. This when is an expression with no else branch, so
        // each Event subtype must be matched here.
        val additionalParams: Map<String, Any?>? = when (event) {
            is PublicApiEvent -> when (event) {
                is PublicApiEvent.SdkApiCache -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                }
                is PublicApiEvent.SdkApiCanShow -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                    // result carries the code of the result object, not the object itself.
                    put("result", event.result.code)
                }
                is PublicApiEvent.SdkApiHide -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                }
                is PublicApiEvent.SdkApiInitialized -> null
                is PublicApiEvent.SdkApiIsLoaded -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                    // For example, isLoaded = false gives result = "FALSE".
                    put("result", if (event.isLoaded) TRUE else FALSE)
                }
                is PublicApiEvent.SdkApiShow -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                    put("result", event.result.code)
                }
            }
            is AppEvent -> null
            is MediationEvent -> when (event) {
                is MediationEvent.WaterfallStart -> buildMap {
                    // These three keys appear in every waterfall event, so start, round and finish
                    // records for one waterfall carry the same impid and main_id.
                    put("ad_type", event.adType.adTypeName)
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                }
                is MediationEvent.WaterfallFinish -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                    // Loaded sends result TRUE together with its ecpm. NoFill sends only result
                    // FALSE and no ecpm key at all.
                    when (val result = event.result) {
                        is WaterfallResult.Loaded -> {
                            put("result", TRUE)
                            put("ecpm", result.ecpm)
                        }
                        WaterfallResult.NoFill -> put("result", FALSE)
                    }
                }
                is MediationEvent.WaterfallCancel -> buildMap {
                    put("ad_type", event.adType.adTypeName)
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                    // A cancel is reported in the same shape as a finish, so its result may still
                    // be Loaded with an eCPM.
                    when (val result = event.result) {
                        is WaterfallResult.Loaded -> {
                            put("result", TRUE)
                            put("ecpm", result.ecpm)
                        }
                        WaterfallResult.NoFill -> put("result", FALSE)
                    }
                }
                is MediationEvent.WaterfallRoundStart -> buildMap {
                    // Round events differ from whole-waterfall events only by the added
                    // waterfall_type code.
                    put("waterfall_type", event.waterfallType.code)
                    put("ad_type", event.adType.adTypeName)
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                }
                is MediationEvent.WaterfallRoundFinish -> buildMap {
                    put("waterfall_type", event.waterfallType.code)
                    put("ad_type", event.adType.adTypeName)
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                    // The result handling matches WaterfallFinish: TRUE plus ecpm, or FALSE alone.
                    when (val result = event.result) {
                        is WaterfallResult.Loaded -> {
                            put("result", TRUE)
                            put("ecpm", result.ecpm)
                        }
                        WaterfallResult.NoFill -> put("result", FALSE)
                    }
                }
            }
            is AdUnitsEvent -> {
                // The shared ad-unit fields go in first, and keys for each subtype are added after
                // them. If any value here is null, its key is still sent, with a null value.
                val adUnitParams = event.adUnitParams
                buildMap {
                    putAll(
                        mapOf(
                            "waterfall_type" to adUnitParams.waterfallType.code,
                            "ad_type" to adUnitParams.adType.adTypeName,
                            "impid" to adUnitParams.impressionId,
                            "main_id" to adUnitParams.mainId,
                            "adunit_id" to adUnitParams.adUnitId,
                            "adunit_name" to adUnitParams.adUnitName,
                            "ecpm" to adUnitParams.ecpm,
                            "network" to adUnitParams.adNetwork,
                        )
                    )

                    // AdUnitStart and AdUnitExpired send only the shared fields. AdUnitFinish adds
                    // result, and AdUnitRevenue adds the revenue details.
                    when (event) {
                        is AdUnitsEvent.AdUnitStart -> {
                            /* ignore */
                        }
                        is AdUnitsEvent.AdUnitFinish -> {
                            put("result", event.result.code)
                        }
                        is AdUnitsEvent.AdUnitExpired -> {
                            /* ignore */
                        }
                        is AdUnitsEvent.AdUnitRevenue -> {
                            putAll(
                                mapOf(
                                    "revenue" to event.revenue,
                                    "precision" to event.precision?.code,
                                    "currency" to event.currency,
                                    "demand_source" to event.demandSource,
                                )
                            )
                        }
                    }
                }
            }
            is AdImpressionEvent -> {
                // Impression events use their own parameter set, which includes placement_id and
                // no waterfall_type.
                val adImpressionParams = event.adImpressionParams
                buildMap {
                    putAll(
                        mapOf(
                            "ad_type" to adImpressionParams.adType.adTypeName,
                            "impid" to adImpressionParams.impressionId,
                            "main_id" to adImpressionParams.mainId,
                            "placement_id" to adImpressionParams.placementId,
                            "network" to adImpressionParams.adNetwork,
                            "adunit_id" to adImpressionParams.adUnitId,
                            "adunit_name" to adImpressionParams.adUnitName,
                            "ecpm" to adImpressionParams.ecpm,
                        )
                    )

                    // Only AdShowFailed adds fields. The other five impression events carry just
                    // the shared fields and are told apart by event name.
                    when (event) {
                        is AdImpressionEvent.AdClicked,
                        is AdImpressionEvent.AdViewRender,
                        is AdImpressionEvent.AdShown,
                        is AdImpressionEvent.AdRewarded,
                        is AdImpressionEvent.AdClosed -> {
                            /* ignore */
                        }
                        is AdImpressionEvent.AdShowFailed -> {
                            putAll(
                                mapOf(
                                    "network_error" to event.networkError,
                                    "appodeal_sdk_error" to event.appodealSdkError,
                                )
                            )
                        }
                    }
                }
            }
            is SdkInternalEvent -> when (event) {
                is SdkInternalEvent.SdkInternalInit -> {
                    // The timestamps are sent as given and no duration is computed. For example, a
                    // start of 1000 and a finish of 1250 arrive as two separate values.
                    buildMap {
                        putAll(
                            mapOf(
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) TRUE else FALSE,
                            )
                        )
                    }
                }
                is SdkInternalEvent.SdkInternalConfig -> {
                    buildMap {
                        putAll(
                            mapOf(
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) TRUE else FALSE,
                            )
                        )
                    }
                }
                is SdkInternalEvent.SdkInternalCmp -> {
                    // Cmp has no result key and reports only its two timestamps.
                    buildMap {
                        putAll(
                            mapOf(
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                            )
                        )
                    }
                }
                is SdkInternalEvent.SdkInternalGet -> {
                    // Get and PostBid are the only internal events that also report ad_type.
                    buildMap {
                        putAll(
                            mapOf(
                                "ad_type" to event.adType.adTypeName,
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) TRUE else FALSE,
                            )
                        )
                    }
                }
                is SdkInternalEvent.SdkInternalPostBid -> {
                    buildMap {
                        putAll(
                            mapOf(
                                "ad_type" to event.adType.adTypeName,
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) TRUE else FALSE,
                            )
                        )
                    }
                }
            }
        }
        // If a key exists in both maps, the event-specific value replaces the common one, because
        // the right operand of + wins. A null additionalParams leaves only the common parameters.
        // dispatchToServices then trims String values before each service's logEvent.
        analytics.dispatchToServices(services, eventName, commonParams + (additionalParams ?: emptyMap()))
    }
}
