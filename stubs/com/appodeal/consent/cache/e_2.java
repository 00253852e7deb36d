// Stand-in for the consent SDK's coroutine body that opens the consent preferences (not available here).
package com.appodeal.consent.cache;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class e_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final f_2 i;
    public final Context j;

    public e_2(f_2 owner, Context context, Continuation continuation) {
        super(2, continuation);
        this.i = owner;
        this.j = context;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new e_2(this.i, this.j, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((e_2) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Opened once: the SDK's own file, and the default preferences where CMPs keep the IAB keys.
        if (this.i.c.compareAndSet(false, true)) {
            this.i.a = this.j.getSharedPreferences("consent_cache", Context.MODE_PRIVATE);
            this.i.b = PreferenceManager.getDefaultSharedPreferences(this.j);
        }
        return Unit.INSTANCE;
    }
}
