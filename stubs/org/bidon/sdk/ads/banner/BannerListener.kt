// Stand-in for the Bidon SDK's banner listener (not available here).
package org.bidon.sdk.ads.banner

interface BannerListener {
    fun onAdLoadFailed()
}
