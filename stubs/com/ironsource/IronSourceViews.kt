// Stand-in for the IronSource SDK's web bridge and test-suite view holder (not available here).
package com.ironsource

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class ld_2(@JvmField val c: WebView)
class yc_2(@JvmField val c: ViewGroup?, @JvmField val d: View)
