// Stand-in for the Appodeal SDK's unified native ad (not available here).
package com.appodeal.ads.unified

abstract class UnifiedNativeAd
