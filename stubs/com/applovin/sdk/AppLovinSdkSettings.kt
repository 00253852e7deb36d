// Stand-in for the AppLovin SDK's settings (not available here).
package com.applovin.sdk

import android.content.Context

class AppLovinSdkSettings(context: Context)
