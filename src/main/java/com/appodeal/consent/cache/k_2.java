package com.appodeal.consent.cache;

import delegates.LazyFactory;

import lang.LazyValue;

public abstract class k_2 {
    /**
     * A single static holder shared by every caller, created through LazyFactory from j_2.d.
     */
    public static final LazyValue a = LazyFactory.create(j_2.d);
}
