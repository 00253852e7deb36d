// Stand-in for the Unity Ads SDK's bidding signals (not available here).
package com.unity3d.services.ads.gmascar.models

class BiddingSignals
