// Stand-in for Data Transport's backend (not available here).
package remote

import runtime.EventInternal

fun interface RemoteBackend {
    fun decorate(event: EventInternal): EventInternal
}
