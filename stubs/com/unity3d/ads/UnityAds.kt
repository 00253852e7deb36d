// Stand-in for the Unity Ads SDK's public types (not available here).
package com.unity3d.ads

interface IUnityAdsTokenListener

class UnityAds {
    enum class UnityAdsShowCompletionState { COMPLETED }
}
