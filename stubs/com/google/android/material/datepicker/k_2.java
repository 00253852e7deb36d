// Stand-in for Material's MaterialCalendar internals: constraints, current month and selector.
package com.google.android.material.datepicker;

public class k_2 {

    public final c_2 d;
    public n_2 f;
    /** 0 shows the year grid, 1 the days. */
    public int e;

    public k_2(c_2 constraints, n_2 current) {
        this.d = constraints;
        this.f = current;
    }

    public void f(n_2 month) {
        this.f = month;
    }

    public void g(int selector) {
        this.e = selector;
    }
}
