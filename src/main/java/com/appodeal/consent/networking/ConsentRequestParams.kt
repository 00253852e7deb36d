/*
 * Holds the device, display, locale and app values sent with a consent request; app key, SDK
 * version and app id may be null.
 */
package com.appodeal.consent.networking

internal class ConsentRequestParams(
    val idfa: String,
    val trackingLimited: Boolean,
    val type: String,
    val locale: String,
    val screenWidth: Int,
    val screenHeight: Int,
    val density: Float,
    val appKey: String?,
    val sdkVersion: String?,
    val os: String,
    val appId: String?,
    val colorTheme: String,
)
