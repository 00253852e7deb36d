/*
 * A continuation for a suspending call to g_2.a: each resume stores the value in i, sets the sign
 * bit of k and calls j.a(null, this) again.
 */
package com.appodeal.consent.ump;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import lang.Outcome;


public final class a_2 extends ContinuationImpl {
    public Object i;
    public int k;
    public final g_2 j;

    public a_2(g_2 owner, Continuation continuation) {
        super(continuation);
        this.j = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.i = obj;
        this.k |= Integer.MIN_VALUE;
        Object result = this.j.a(null, this);
        // The suspension marker passes up unchanged, while a finished result is boxed with
        // Outcome.box.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Outcome.box(result);
    }
}
