// Stand-in for Data Transport's event store and guard (not available here): it keeps the tasks it ran.
package persistence

import dispatch.CriticalSectionTask

class EventStore {
    @JvmField val tasks = ArrayList<CriticalSectionTask>()
    fun runCriticalSection(task: CriticalSectionTask): Any? {
        tasks += task
        return null
    }
}
