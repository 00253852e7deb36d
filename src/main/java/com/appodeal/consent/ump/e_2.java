/*
 * Adapts the UMP form-dismissed callback to the app's OnConsentFormDismissedListener. It logs the
 * error, which may be null, and then forwards that error converted by l_2.a.
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.OnConsentFormDismissedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import logging.AppLogger;

public final class e_2 implements ConsentForm.OnConsentFormDismissedListener {

    public final OnConsentFormDismissedListener a;

    public e_2(OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.a = onConsentFormDismissedListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AppLogger.log("[UMP] UmpConsentForm - onConsentFormDismissed: " + formError, null);
        OnConsentFormDismissedListener onConsentFormDismissedListener = this.a;
        // With no listener given, a dismissal is only logged; a null error is forwarded as null
        // without calling l_2.a.
        if (onConsentFormDismissedListener != null) {
            onConsentFormDismissedListener.onConsentFormDismissed(formError != null ? l_2.a(formError) : null);
        }
    }
}
