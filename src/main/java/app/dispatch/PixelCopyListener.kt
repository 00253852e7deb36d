/*
 * Receives a PixelCopy result code. Kind 0 hands it with a BooleanRef to ra_2.a; other kinds
 * record success in an AtomicBoolean and release a CountDownLatch.
 */
package app.dispatch

import android.view.PixelCopy

import com.inmobi.media.ra_2

import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref.BooleanRef

class PixelCopyListener(val kind: Int, val ref: Serializable, val payload: Any) :
    PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        when (kind) {
            0 -> ra_2.a(ref as BooleanRef, payload as ra_2?, copyResult)
            else -> {
                (ref as AtomicBoolean).set(copyResult == PixelCopy.SUCCESS)
                (payload as CountDownLatch?)!!.countDown()
            }
        }
    }
}
