// Stand-in for the AppLovin SDK's image view helper (not available here).
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.k_2

object ImageViewUtils {
    fun g(sdk: k_2, url: String, view: ImageView, uri: Uri) {}
}
