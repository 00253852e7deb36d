// Stand-in for Material's package-private CalendarConstraints: the first and last month.
package com.google.android.material.datepicker;

public final class c_2 {

    public final n_2 b;
    public final n_2 c;

    public c_2(n_2 start, n_2 end) {
        this.b = start;
        this.c = end;
    }
}
