package app.runnables

import java.util.concurrent.CountDownLatch

/**
 * A posted step on [latch]; kind 29 counts the latch down once, releasing whoever waits on it.
 */
class LatchRunnable(val latch: CountDownLatch, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            29 -> latch.countDown()
        }
    }
}
