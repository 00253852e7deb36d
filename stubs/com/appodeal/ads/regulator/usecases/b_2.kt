// Stand-in for the Appodeal SDK's consent-loaded callback (not available here): resumes with a success.
package com.appodeal.ads.regulator.usecases

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class b_2(private val continuation: CancellableContinuation<Result<Any?>>) : (Any?) -> Unit {
    override fun invoke(status: Any?) = continuation.resume(Result.success(status))
}
