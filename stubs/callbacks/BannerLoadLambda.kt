// Stand-in for the Appodeal IAB adapter's merged banner load lambda (not available here): with no ad it reports no fill.
package callbacks

import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBannerCallback

class BannerLoadLambda(private val kind: Int, private val adapter: Any?, private val adParams: Any?, private val adCallback: Any?) : () -> Unit {
    override fun invoke() = (adCallback as UnifiedBannerCallback).onAdLoadFailed(LoadingError.NoFill)
}
