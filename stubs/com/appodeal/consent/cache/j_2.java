// Stand-in for the consent SDK's factory of the shared preference holder (not available here).
package com.appodeal.consent.cache;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0<Object> {
    public static final Function0 d = new j_2();

    @Override
    public Object invoke() {
        return new f_2();
    }
}
