// Stand-in for the Appodeal SDK's load error codes (not available here).
package com.appodeal.ads.networking

enum class LoadingError { NoFill }
