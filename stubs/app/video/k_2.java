// Stand-in for the consent SDK's consent request builder whose frames are f_2 and g_2 (not available here).
package app.video;

import com.appodeal.consent.ConsentManagerError;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.YieldKt;

import org.json.JSONObject;

public final class k_2 {
    /** Loads the request data; none can be had here, so it yields once (frame g_2) and fails. */
    public Object a(Object parameters, Object cache, Continuation continuation) {
        g_2 frame = continuation instanceof g_2 && (((g_2) continuation).k & Integer.MIN_VALUE) != 0 ? (g_2) continuation : new g_2(this, continuation);
        frame.k &= Integer.MAX_VALUE;
        if (frame.k++ == 0 && YieldKt.yield(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.i);
        return ResultKt.createFailure(new ConsentManagerError.InternalError("consent request data is not available"));
    }

    /** Builds the consent JSON from the cached entries; none are cached here, so after one yield (frame f_2) it is empty. */
    public static Object b(k_2 owner, Object parameters, Object cache, Continuation continuation) {
        f_2 frame = continuation instanceof f_2 && (((f_2) continuation).H & Integer.MIN_VALUE) != 0 ? (f_2) continuation : new f_2(owner, continuation);
        frame.H &= Integer.MAX_VALUE;
        if (frame.H++ == 0 && YieldKt.yield(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.F);
        return new JSONObject();
    }
}
