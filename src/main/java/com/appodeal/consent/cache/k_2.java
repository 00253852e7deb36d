/*
 * Holds one value, built from j_2.d on the first access of a.
 */
package com.appodeal.consent.cache;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class k_2 {
    public static final Lazy a = LazyKt.lazy(j_2.d);
}
