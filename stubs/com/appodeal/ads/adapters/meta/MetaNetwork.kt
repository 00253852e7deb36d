// Stand-in for the Appodeal Meta adapter's network class (not available here): no fill maps to NoFill, any other error to InternalError.
package com.appodeal.ads.adapters.meta

import com.appodeal.ads.networking.LoadingError
import com.facebook.ads.AdError

object MetaNetwork {
    fun mapError(error: AdError?): LoadingError =
        if (error?.errorCode == AdError.NO_FILL_ERROR_CODE) LoadingError.NoFill else LoadingError.InternalError
}
