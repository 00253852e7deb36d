// Stand-in for the Appodeal SDK's (renamed) regulation preferences holder (not available here).
package com.appodeal.ads.regulator.shared

import kotlinx.coroutines.flow.MutableStateFlow

class a_2 {
    /** The preference values seen so far, by key. */
    val values = MutableStateFlow(emptyMap<String?, Any?>())
}
