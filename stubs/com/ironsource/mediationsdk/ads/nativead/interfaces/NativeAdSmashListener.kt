// Stand-in for the IronSource SDK's native smash listener (not available here).
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
