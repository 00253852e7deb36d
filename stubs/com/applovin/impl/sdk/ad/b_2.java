// Stand-in for the AppLovin SDK's internal ad helpers b_2: each names the helper it stands for (not available here).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.wl;

public final class b_2 {
    public static Object M(wl ad) {
        return "M";
    }

    public static Object D(wl ad) {
        return "D";
    }

    public static Object x(wl ad) {
        return "x";
    }

    public static Object S(wl ad) {
        return "S";
    }

    public static Object L(wl ad) {
        return "L";
    }

    public static Object J(wl ad) {
        return "J";
    }

    public static Object B(wl ad) {
        return "B";
    }

    public static Object G(wl ad) {
        return "G";
    }

    public static Object U(wl ad) {
        return "U";
    }

    public static Object H(wl ad) {
        return "H";
    }
}
