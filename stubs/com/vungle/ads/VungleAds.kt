// Stand-in for the Vungle SDK's ad classes (not available here).
package com.vungle.ads

class p0_2 { companion object { fun a(ad: p0_2?, error: p3_2?) {} } }
class p3_2
class s0_2 { companion object { fun f(ad: t0_2, error: p3_2) {} } }
class t0_2
class q1_2 { companion object { fun b(ad: w1_2, error: p3_2) {} } }
class w1_2
class d1_2
