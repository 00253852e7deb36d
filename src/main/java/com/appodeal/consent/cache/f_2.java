package com.appodeal.consent.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.tasks.ContextSwitcher;

import dispatch.DispatcherPool;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import lang.UnitType;

import suspension.SuspendMarker;

public final class f_2 {
    public SharedPreferences a;
    public SharedPreferences b;
    public final AtomicBoolean c = new AtomicBoolean(false);

    public final Object a(Context context, Continuation continuation) {

        // The work in e_2 runs on the IO dispatcher, and the caller's continuation resumes after
        // it finishes.
        Object result = ContextSwitcher.runWithContext(continuation, DispatcherPool.io, new e_2(this, context, null));
        // The suspend marker is passed up unchanged; otherwise the call finishes with Unit.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitType.INSTANCE;
    }
}
