// Stand-in for Bidon's AppLovin banner implementation and its listeners (not available here).
package org.bidon.applovin.impl

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinSdk

class e_2(@JvmField val a: AppLovinSdk?, @JvmField val g: Lazy<Any?>) {
    @JvmField var d: AppLovinAdView? = null
}
class c_2
class d_2
