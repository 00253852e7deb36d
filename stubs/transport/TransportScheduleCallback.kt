// Stand-in for Data Transport's schedule callback (not available here).
package transport

fun interface TransportScheduleCallback {
    fun onSchedule(error: Exception?)
}
