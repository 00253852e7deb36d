// Stand-in for the Appodeal SDK's unified native params (not available here).
package com.appodeal.ads.unified

interface UnifiedNativeParams
