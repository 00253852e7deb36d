// Stand-in for the consent SDK's UMP consent form (Google UMP is not available here).
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentManagerError;
import com.google.android.ump.ConsentForm;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.YieldKt;

public final class g_2 {
    public ConsentForm c;

    /** Loads the form; without UMP it yields once and then fails. Frame a_2 carries it across the yield. */
    public Object a(Object activity, Continuation continuation) {
        a_2 frame = continuation instanceof a_2 && (((a_2) continuation).k & Integer.MIN_VALUE) != 0 ? (a_2) continuation : new a_2(this, continuation);
        frame.k &= Integer.MAX_VALUE;
        if (frame.k++ == 0 && YieldKt.yield(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.i);
        return ResultKt.createFailure(new ConsentManagerError.InternalError("UMP is not available"));
    }
}
