// Stand-in for the consent SDK's UMP consent request (Google UMP is not available here).
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentStatus;
import com.appodeal.consent.ConsentUpdateRequestParameters;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.YieldKt;

public final class k_2 {
    /** Requests consent; without UMP it yields once, keeping the parameters in frame h_2, and the status stays unknown. */
    public Object a(ConsentUpdateRequestParameters parameters, Continuation continuation) {
        h_2 frame = continuation instanceof h_2 && (((h_2) continuation).l & Integer.MIN_VALUE) != 0 ? (h_2) continuation : new h_2(this, continuation);
        frame.l &= Integer.MAX_VALUE;
        if (frame.l++ == 0) {
            frame.i = parameters;
            if (YieldKt.yield(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        ResultKt.throwOnFailure(frame.j);
        return ConsentStatus.Unknown;
    }
}
