/*
 * Holds two SharedPreferences slots and an AtomicBoolean that starts false. a() runs e_2 with this
 * object and the context on the IO dispatcher, and it suspends until e_2 ends.
 */
package com.appodeal.consent.cache;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class f_2 {
    public SharedPreferences a;
    public SharedPreferences b;
    public final AtomicBoolean c = new AtomicBoolean(false);

    public final Object a(Context context, Continuation continuation) {

        Object result = BuildersKt.withContext(Dispatchers.getIO(), new e_2(this, context, null), continuation);
        // Returns the suspension marker if the switch suspends, and otherwise Unit once e_2 has
        // finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
