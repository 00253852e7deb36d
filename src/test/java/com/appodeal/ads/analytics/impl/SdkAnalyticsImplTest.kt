/*
 * Checks that SdkAnalyticsImpl turns each event family into a named parameter map and sends it
 * only to trackers with internal event tracking enabled. The fake tracker keeps the last params
 * per event name in a concurrent map, since delivery happens off the test thread, and the test
 * polls until nine names arrive or ten seconds pass. Each expected map is the general params
 * overlaid with the event's own fields, so on a clash such as ad_type the event's value wins, and
 * long strings are cut to 100 characters. Booleans and waterfall results arrive as the strings
 * "TRUE" and "FALSE".
 */
package com.appodeal.ads.analytics.impl

import adtype.AdType
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdImpressionParams
import com.appodeal.ads.analytics.models.AdUnitParams
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.analytics.models.WaterfallType
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ConcurrentHashMap

class SdkAnalyticsImplTest {

    private class Tracker(private val enabled: Boolean) : Service<Unit>, InternalEventTracker {
        val events = ConcurrentHashMap<String, Map<String, Any?>>()
        override fun isInternalEventTrackingEnabled() = enabled
        override fun logEvent(eventName: String, params: Map<String, Any?>) {
            events[eventName] = params
        }
    }

    @Test
    fun eventsReachEnabledTrackersWithTheirFamilyParams() {
        val analytics = SdkAnalyticsImpl()
        // 150 characters against the 100-character cut, checked for adunit_name and for a custom
        // event's params.
        val long = "x".repeat(150)
        val cut = "x".repeat(100)
        // Per the ad_unit_revenue assert these map in order to waterfall_type, ad_type, impid,
        // main_id, adunit_id, adunit_name, ecpm and network.
        val unit = AdUnitParams(WaterfallType.Main, AdType.Banner, "imp", "main", "u1", long, 1.5, null)
        val impression = AdImpressionParams(AdType.Rewarded, "imp", "main", "p1", "net", "u1", "name", null)
        // Logged before any service exists: it waits and is delivered once one is added.
        analytics.log(PublicApiEvent.SdkApiIsLoaded(AdType.Interstitial, true))
        val enabled = Tracker(true)
        val disabled = Tracker(false)
        // The provider is set in the same chain that adds the services, and even the event logged
        // earlier arrives with session 7.
        analytics.setGeneralParamsProvider { GeneralParams(mapOf("ad_type" to "general", "session" to 7)) }
            .addServices(enabled, disabled)
        analytics.log(PublicApiEvent.SdkApiInitialized)
        analytics.log(object : AppEvent("app_custom") {})
        // NoFill becomes result "FALSE"; the round result Loaded(2.0) below becomes "TRUE" plus
        // ecpm 2.0.
        analytics.log(MediationEvent.WaterfallFinish(AdType.Banner, "imp", "main", WaterfallResult.NoFill))
        analytics.log(MediationEvent.WaterfallRoundFinish(WaterfallType.Precache, AdType.Banner, "imp", "main", WaterfallResult.Loaded(2.0)))
        analytics.log(AdUnitsEvent.AdUnitRevenue(unit, 0.1, null, "USD", "dsp"))
        analytics.log(AdImpressionEvent.AdShowFailed(impression, null, "timeout"))
        analytics.log(SdkInternalEvent.SdkInternalGet(AdType.Native, 1L, 2L, false))
        // A plain name and map is logged as is apart from the overlay and the cut: "custom" keeps
        // its own ad_type over "general".
        analytics.log("custom", mapOf("ad_type" to "custom", "text" to long))

        val events = enabled.events
        val end = System.currentTimeMillis() + 10_000
        // Busy-wait with a deadline, since delivery is asynchronous and there is no completion
        // signal.
        while (events.size < 9 && System.currentTimeMillis() < end) Thread.sleep(10)
        val general = mapOf("ad_type" to "general", "session" to 7)
        assertEquals(mapOf("ad_type" to "interstitial", "result" to "TRUE", "session" to 7), events["sdk_api_is_loaded"])
        assertEquals(general, events["sdk_api_initialized"])
        assertEquals(general, events["app_custom"])
        assertEquals(general + mapOf("ad_type" to "banner", "impid" to "imp", "main_id" to "main", "result" to "FALSE"),
            events["waterfall_finish"])
        assertEquals(general + mapOf("waterfall_type" to "precache", "ad_type" to "banner", "impid" to "imp",
            "main_id" to "main", "result" to "TRUE", "ecpm" to 2.0), events["waterfall_round_finish"])
        assertEquals(general + mapOf("waterfall_type" to "main", "ad_type" to "banner", "impid" to "imp", "main_id" to "main",
            "adunit_id" to "u1", "adunit_name" to cut, "ecpm" to 1.5, "network" to null, "revenue" to 0.1,
            "precision" to null, "currency" to "USD", "demand_source" to "dsp"), events["ad_unit_revenue"])
        assertEquals(general + mapOf("ad_type" to "rewarded", "impid" to "imp", "main_id" to "main", "placement_id" to "p1",
            "network" to "net", "adunit_id" to "u1", "adunit_name" to "name", "ecpm" to null, "network_error" to null,
            "appodeal_sdk_error" to "timeout"), events["ad_show_failed"])
        assertEquals(general + mapOf("ad_type" to "native", "timestamp_start" to 1L, "timestamp_finish" to 2L,
            "result" to "FALSE"), events["sdk_internal_get"])
        assertEquals(mapOf("ad_type" to "custom", "session" to 7, "text" to cut), events["custom"])
        // Exactly nine names shows nothing else was logged, and the disabled tracker got none.
        assertEquals(9, events.size)
        assertTrue(disabled.events.isEmpty())
    }
}
