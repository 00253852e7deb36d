// Stand-in for the Appodeal SDK's unified native base (not available here).
package com.appodeal.ads.unified

import com.appodeal.ads.modules.common.internal.context.ContextProvider

abstract class UnifiedNative<T> {
    abstract fun load(contextProvider: ContextProvider, adTypeParams: UnifiedNativeParams, adUnitParams: T, callback: UnifiedNativeCallback)
    abstract fun onDestroy()
}
