// Stand-in for the consent SDK's IAB consent entry: a label and its key prefix (not available here).
package com.appodeal.consent.cache;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String label, String keyPrefix) {
        this.a = label;
        this.b = keyPrefix;
    }
}
