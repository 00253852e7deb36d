// Stand-in for the AppLovin SDK's ad view listener types (not available here).
package com.applovin.adview

interface AppLovinAdViewEventListener
interface AppLovinFullscreenAdViewObserver
enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }
