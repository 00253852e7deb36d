// Stand-in for the Appodeal SDK's native image data (not available here).
package com.appodeal.ads

import android.graphics.drawable.Drawable

sealed class ImageData {
    data class LocalDrawable(val drawable: Drawable) : ImageData()
    data class Remote(val url: String) : ImageData()
}
