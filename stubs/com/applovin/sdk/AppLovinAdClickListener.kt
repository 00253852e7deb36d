// Stand-in for the AppLovin SDK's ad click listener (not available here).
package com.applovin.sdk

interface AppLovinAdClickListener
