// Stand-in for the InMobi SDK's internal media classes (not available here).
package com.inmobi.media

import android.app.ApplicationExitInfo
import android.content.Context
import android.view.WindowInsets
import kotlin.jvm.internal.Ref

class n6_2 {
    companion object {
        @JvmField val calls = ArrayList<List<Any?>>()
        fun a(target: n6_2, argument: b2_2) { calls += listOf(target, argument) }
    }
}
class b2_2
class p3_2 { companion object { fun a(insets: WindowInsets, context: Context) {} } }
class pb_2 { companion object { fun a(target: pb_2, argument: rb_2) {} } }
class rb_2
class s0_2 { companion object { fun a(target: s0_2, info: ApplicationExitInfo) {} } }
class v7 { companion object { fun a(target: z1_2, argument: v7) {} } }
class z1_2
class w0_2 { class c { companion object { fun a(context: Context, argument: c) {} } } }
class ra_2 {
    companion object {
        @JvmField val calls = ArrayList<List<Any?>>()
        fun a(ref: Ref.BooleanRef, payload: ra_2?, result: Int) { calls += listOf(ref, payload, result) }
    }
}
class b7_2 { companion object { fun a(target: b7_2, context: Context, name: String, argument: u6_2) {} } }
class u6_2
class xd_2 { companion object { fun b(target: e_2, config: com.inmobi.commons.core.configs.AdConfig, a: yd_2, b: e5_2) {} } }
class e_2
class yd_2
class e5_2
