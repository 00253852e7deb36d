package com.appodeal.consent.networking

import app.AppInfo
import device.DeviceInfo
import org.json.JSONObject

/**
 * Only consent is required; the other request fields may be null.
 */
internal class ConsentRequestData(
    val appInfo: AppInfo?,
    val config: ConsentRequestParams?,
    val deviceInfo: DeviceInfo?,
    val consent: JSONObject,
    val gdprApplies: Boolean?,
)
