// Stand-in for the Unity Ads SDK's bidding manager (not available here).
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

class BiddingBaseManager {
    companion object {
        fun b(manager: BiddingBaseManager?, token: String?) {}
        fun c(manager: BiddingBaseManager?, signals: BiddingSignals?) {}
    }
}
