// Stand-in for Material's package-private date-picker Month (not reachable from the app).
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class n_2 {

    public final Calendar b;
    public final int c;

    n_2(Calendar calendar) {
        this.b = calendar;
        this.c = calendar.get(Calendar.MONTH);
    }

    /** The month of the given year. */
    public static n_2 a(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new n_2(calendar);
    }
}
