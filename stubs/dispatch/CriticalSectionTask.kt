// Stand-in for Data Transport's critical-section task (not available here): kind 1 persists event for context.
package dispatch

class CriticalSectionTask(@JvmField val kind: Int, @JvmField val scheduler: Any?, @JvmField val context: Any?, @JvmField val event: Any?)
