// Stand-in for the Unity Ads SDK's services entry (not available here).
package com.unity3d.services

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsSDK {
    fun a(listener: IUnityAdsTokenListener?, token: String?) {}
}
