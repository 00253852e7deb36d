/*
 * A continuation for a suspending call to c_2.a: each resume stores the value in i, sets the sign
 * bit of k and calls j.a with three nulls and itself.
 */
package com.appodeal.consent.revoke;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import lang.Outcome;


public final class a_2 extends ContinuationImpl {
    public Object i;
    public int k;
    public final c_2 j;

    public a_2(c_2 owner, Continuation continuation) {
        super(continuation);
        this.j = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.i = obj;
        this.k |= Integer.MIN_VALUE;
        Object result = this.j.a(null, null, null, this);
        // The suspension marker passes up as is, while a finished result is boxed with
        // Outcome.box.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Outcome.box(result);
    }
}
