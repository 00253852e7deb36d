/*
 * Bridges the UMP form-load callback into a suspended coroutine. On success it stores the loaded
 * form in g_2's field c, logs the event and resumes the continuation with a boxed success of Unit.
 */
package com.appodeal.consent.ump;

import com.appodeal.ads.ext.ResultExtKt;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import kotlinx.coroutines.CancellableContinuation;

import lang.Outcome;
import kotlin.Unit;

import logging.AppLogger;

public final class b_2 implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final g_2 a;
    public final CancellableContinuation b;

    public b_2(g_2 state, CancellableContinuation continuation) {
        this.a = state;
        this.b = continuation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is stored before resuming, so code that runs after the resume can already read
        // it.
        this.a.c = consentForm;

        AppLogger.log("[UMP] UmpConsentForm - OnConsentFormLoadSuccessListener", null);
        Object success = ResultExtKt.asSuccess(Unit.INSTANCE);
        this.b.resumeWith(Outcome.box(success));
    }
}
