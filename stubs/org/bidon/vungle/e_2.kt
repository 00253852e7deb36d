// Stand-in for Bidon's Bigo auction params holder under its shipped name (not available here).
package org.bidon.vungle

import android.app.Activity

class e_2(val activity: Activity, val price: Double, val placementId: String, val payload: String)
