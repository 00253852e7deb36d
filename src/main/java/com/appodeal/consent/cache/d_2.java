/*
 * A suspending two-argument lambda that builds a JSON object from the string in its captured i_2,
 * using the captured f_2. It yields null when that string is null or when the built object has no
 * keys.
 */
package com.appodeal.consent.cache;

import com.appodeal.ads.ext.JsonObjectBuilderKt;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.MultiLambda;

import kotlin.Unit;

import logging.AppLogger;

import org.json.JSONObject;

public final class d_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final i_2 i;
    public final f_2 j;

    public d_2(i_2 consentInfo, f_2 preferences, Continuation continuation) {
        super(2, continuation);
        this.i = consentInfo;
        this.j = preferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new d_2(this.i, this.j, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((d_2) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);

        i_2 consentInfo = this.i;
        AppLogger.log("[PrivacyPreferences] - getIabConsent: " + consentInfo.a, null);
        String str = consentInfo.b;
        if (str == null) {
            return null;
        }

        JSONObject jSONObject = JsonObjectBuilderKt.jsonObject(new MultiLambda(this.j, str, 7));

        // An empty object is reported as null, so callers see the same result as for a missing
        // string.
        if (jSONObject.length() > 0) {
            return jSONObject;
        }
        return null;
    }
}
