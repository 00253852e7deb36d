// Stand-in for Bidon's auction param source (not available here).
package org.bidon.sdk.adapter

import android.app.Activity
import org.json.JSONObject

class AdAuctionParamSource(val activity: Activity, val pricefloor: Double, val json: JSONObject?)
