// Stand-in for the AppLovin SDK (not available here).
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(sdkKey: String, settings: AppLovinSdkSettings, context: Context): AppLovinSdk? = AppLovinSdk()
    }
}
