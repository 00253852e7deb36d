// Stand-in for the Appodeal SDK's native media assets (not available here).
package com.appodeal.ads

data class MediaAssets(val icon: ImageData?, val mainImage: ImageData?)
