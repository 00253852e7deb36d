// Stand-in for the IronSource SDK's web controller and its message builder (not available here).
package com.ironsource.sdk.controller

class v_2(private val id: String?, @JvmField val T: Sender) {
    fun r(): String? = id

    fun interface Sender { fun a(message: String) }
}
class m_2 {
    class b_2(private val name: String?, private val id: String?) {
        fun a(): String = "$name:$id"
    }
}
