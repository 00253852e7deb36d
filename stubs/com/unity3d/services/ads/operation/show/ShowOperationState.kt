// Stand-in for the Unity Ads SDK's show operation state (not available here).
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState {
    companion object {
        fun a(state: ShowOperationState?, completion: UnityAds.UnityAdsShowCompletionState?) {}
        fun b(state: ShowOperationState?, placementId: String?) {}
    }
}
