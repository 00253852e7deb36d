/*
 * A continuation for a suspending call to k_2.a: each resume stores the value in i, sets the sign
 * bit of k and calls j.a(null, null, this) again.
 */
package app.video;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import lang.Outcome;


public final class g_2 extends ContinuationImpl {
    public Object i;
    public int k;
    public final k_2 j;

    public g_2(k_2 owner, Continuation continuation) {
        super(continuation);
        this.j = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.i = obj;
        this.k |= Integer.MIN_VALUE;
        Object result = this.j.a(null, null, this);
        // The suspension marker is passed up unboxed, while any finished result is wrapped with
        // Outcome.box.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Outcome.box(result);
    }
}
