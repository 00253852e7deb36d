/*
 * A UMP consent-info update success listener: it logs, then resumes the stored continuation with
 * the ConsentInformation object given at construction as its value.
 */
package com.appodeal.consent.ump;

import com.google.android.ump.ConsentInformation;

import kotlin.coroutines.Continuation;

import logging.AppLogger;

public final class i_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation a;
    public final ConsentInformation b;

    public i_2(Continuation continuation, ConsentInformation consentInformation) {
        this.a = continuation;
        this.b = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AppLogger.log("[UMP] OnConsentInfoUpdateSuccessListener", null);
        // This class has no failure path; the success callback is the only place where a is
        // resumed.
        this.a.resumeWith(this.b);
    }
}
