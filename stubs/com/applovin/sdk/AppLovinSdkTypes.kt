// Stand-in for the AppLovin SDK's public types (not available here).
package com.applovin.sdk

interface AppLovinAd
