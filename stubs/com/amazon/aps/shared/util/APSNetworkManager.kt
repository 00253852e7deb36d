// Stand-in for the Amazon APS SDK's network manager (not available here).
package com.amazon.aps.shared.util

class APSNetworkManager {
    companion object {
        fun a(manager: APSNetworkManager, url: String, body: String, type: String) {}
    }
}
