// Stand-in for Bidon's AppLovin banner auction params (not available here).
package org.bidon.applovin

import android.content.Context
import org.bidon.sdk.auction.models.LineItem

class c_2(@JvmField val a: Context, @JvmField val c: LineItem)
