/*
 * A continuation for a suspending call to k_2.a: each resume stores the value in j, sets the sign
 * bit of l and returns whatever k.a(null, this) returns, unboxed; i is not used here.
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentUpdateRequestParameters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class h_2 extends ContinuationImpl {
    public ConsentUpdateRequestParameters i;
    public Object j;
    public int l;
    public final k_2 k;

    public h_2(k_2 owner, Continuation continuation) {
        super(continuation);
        this.k = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.j = obj;
        this.l |= Integer.MIN_VALUE;
        return this.k.a(null, this);
    }
}
