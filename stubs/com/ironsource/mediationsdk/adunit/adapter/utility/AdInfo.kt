// Stand-in for the IronSource SDK's ad info (not available here).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
