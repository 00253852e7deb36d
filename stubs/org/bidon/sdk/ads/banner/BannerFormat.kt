// Stand-in for the Bidon SDK's banner formats (not available here).
package org.bidon.sdk.ads.banner

enum class BannerFormat { Banner, LeaderBoard, Adaptive }
