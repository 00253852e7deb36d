// Stand-in for the Appodeal SDK's loading errors (not available here).
package com.appodeal.ads.networking

enum class LoadingError { NoFill, InternalError, IncorrectAdunit }
