// Stand-in for the Appodeal SDK's context provider (not available here).
package com.appodeal.ads.modules.common.internal.context

interface ContextProvider
