// Stand-in for Data Transport's event and context types (not available here).
package runtime

class EventInternal
class TransportContext(@JvmField val backendName: String)
