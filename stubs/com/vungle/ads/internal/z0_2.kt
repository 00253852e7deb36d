// Stand-in for the Vungle SDK's internal ad dispatcher (not available here).
package com.vungle.ads.internal

import com.vungle.ads.d1_2
import com.vungle.ads.p3_2

class z0_2 { companion object { fun d(ad: d1_2, error: p3_2) {} } }
