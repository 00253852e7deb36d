/*
 * Holds the inputs of a consent check and builds the JSON request body from them.
 */
package com.appodeal.consent.networking

import app.AppInfo
import device.DeviceInfo
import org.json.JSONObject

internal class ConsentRequestData(
    val appInfo: AppInfo?,
    val config: ConsentRequestParams?,
    val deviceInfo: DeviceInfo?,
    val consent: JSONObject,
    val gdprApplies: Boolean?,
) {
    /** The request body: consent, gdprApplies and, when config is set, each of its fields. */
    fun toJson(): JSONObject {
        // A null gdprApplies leaves the key out, because JSONObject.put with a null value removes
        // that name.
        val json = JSONObject().put("consent", consent).put("gdprApplies", gdprApplies)
        // With a null config only consent and gdprApplies are sent; toJson never writes appInfo or
        // deviceInfo.
        config?.run {
            json.put("idfa", idfa).put("trackingLimited", trackingLimited).put("type", type).put("locale", locale)
                .put("screenWidth", screenWidth).put("screenHeight", screenHeight).put("density", density)
                .put("appKey", appKey).put("sdkVersion", sdkVersion).put("os", os).put("appId", appId)
                .put("colorTheme", colorTheme)
        }
        return json
    }
}
