// Stand-in for the Vungle SDK's network client (not available here).
package com.vungle.ads.internal.network

class l_2 { companion object { fun b(client: l_2, url: String?) {} } }
