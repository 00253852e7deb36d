// Stand-in for the Vungle SDK's ad loaders (not available here).
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.downloader.n_2
import java.io.File

class j_2 { companion object { fun b(loader: j_2, asset: a_2) {} } }
class a_2
class e_2 { companion object { fun a(dir: File, loader: e_2, request: n_2, next: j_2) {} } }
class m_2 {
    companion object {
        fun a(downloader: d_2, request: n_2, file: File, done: Function1<*, *>) {}
        fun b(file: File, done: Function1<*, *>, from: File, to: File) {}
    }
}
