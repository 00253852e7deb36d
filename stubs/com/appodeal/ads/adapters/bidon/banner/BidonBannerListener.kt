// Stand-in for the Appodeal Bidon adapter's banner listener (not available here): a failed load reports no fill.
package com.appodeal.ads.adapters.bidon.banner

import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBanner
import com.appodeal.ads.unified.UnifiedBannerCallback
import org.bidon.sdk.ads.banner.BannerListener

class BidonBannerListener(private val adapter: UnifiedBanner<*>, private val callback: UnifiedBannerCallback) : BannerListener {
    override fun onAdLoadFailed() = callback.onAdLoadFailed(LoadingError.NoFill)
}
