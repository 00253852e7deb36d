// Stand-in for Data Transport's default scheduler (not available here): its backends and guard.
package scheduling

import java.util.logging.Logger
import remote.RemoteBackend

class DefaultScheduler(@JvmField val backendRegistry: Map<String, RemoteBackend>, @JvmField val guard: Any) {
    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
