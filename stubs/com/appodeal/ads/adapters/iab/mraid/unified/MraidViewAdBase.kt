// Stand-in for the Appodeal IAB adapter's MRAID view ad base (not available here).
package com.appodeal.ads.adapters.iab.mraid.unified

abstract class MraidViewAdBase
