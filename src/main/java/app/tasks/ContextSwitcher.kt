package app.tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [block] in [context] for a caller that holds a bare [continuation]: the result comes back
 * at once, or COROUTINE_SUSPENDED and later through the continuation.
 */
object ContextSwitcher {
    @JvmStatic
    fun <T> runWithContext(
        continuation: Continuation<T>,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Any? = suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
