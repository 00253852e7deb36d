// Stand-in for the cancellation callback the lambda fragment calls (not available here).
package cancellation

fun interface CancellationHandle {
    fun onCancel()
}
