// Stand-in for the IronSource SDK's native view binder (not available here).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
