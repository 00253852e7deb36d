package bidon.bigo.adapter

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out indexes in order, starting at [start].
 */
class IndexCounter(start: Int) {
    @JvmField
    val counter = AtomicInteger(start)
}
