// Stand-in for the Appodeal SDK's ad types and their names (not available here).
package adtype

enum class AdType { Banner, Interstitial, Rewarded, Native }

val AdType.adTypeName: String get() = name.lowercase()
