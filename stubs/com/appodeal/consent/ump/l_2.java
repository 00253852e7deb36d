// Stand-in for the consent SDK's mapping of a UMP form error to its own error (not available here).
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentManagerError;
import com.google.android.ump.FormError;

public final class l_2 {
    public static ConsentManagerError a(FormError formError) {
        return new ConsentManagerError.InternalError(formError.getMessage());
    }
}
