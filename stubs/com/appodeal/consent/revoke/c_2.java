// Stand-in for the consent SDK's consent revocation (not available here).
package com.appodeal.consent.revoke;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.YieldKt;

public final class c_2 {
    /** Revokes consent: nothing is stored here, so it yields once (frame a_2) and succeeds with Unit. */
    public Object a(Object context, Object parameters, Object listener, Continuation continuation) {
        a_2 frame = continuation instanceof a_2 && (((a_2) continuation).k & Integer.MIN_VALUE) != 0 ? (a_2) continuation : new a_2(this, continuation);
        frame.k &= Integer.MAX_VALUE;
        if (frame.k++ == 0 && YieldKt.yield(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.i);
        return Unit.INSTANCE;
    }
}
