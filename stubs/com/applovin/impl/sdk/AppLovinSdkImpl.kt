// Stand-in for the AppLovin SDK's internal core classes (not available here).
package com.applovin.impl.sdk

class k_2
class o_2 {
    class b_2
    companion object { fun a(target: o_2, request: b_2, body: Any?, headers: Map<*, *>) {} }
}
