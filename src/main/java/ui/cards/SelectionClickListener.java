/*
 * The adapter, the bind-time position and the mode are all fixed at construction, and onClick
 * branches on the mode alone. Mode 0 casts the adapter to CategoryAdapter, records the position,
 * then checks the ads preference, adShown and whether an ad of type 3 is loaded. Other modes cast
 * the adapter to w_2, build a candidate from the position, bound it by the constraint values and
 * pass the result to the selector's f and then g(1).
 */
package ui.cards;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import java.util.Calendar;

/**
 * Item click listener: mode 0 opens a category, showing an interstitial first when one is loaded;
 * any other mode selects a year in the date picker, clamped to the calendar's bounds.
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final RecyclerView.Adapter adapter;

    public SelectionClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // This cast holds only for a CategoryAdapter; mode 0 with any other adapter throws
                // ClassCastException.
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                categoryAdapter.selectedPosition = position;

                // The category opens at once when ads are disabled, when adShown is already true,
                // or when no type 3 ad is loaded.
                if (categoryAdapter.adHelper.adsEnabled()) {
                    if (categoryAdapter.adShown == false && Appodeal.isLoaded(3)) {
                        // In this branch the category is not opened; the position stored above
                        // stays available on the adapter.
                        Appodeal.show((Activity) categoryAdapter.context, 3);
                    } else {
                        CategoryAdapter.openCategory(categoryAdapter, categoryAdapter.selectedPosition);
                    }
                } else {
                    CategoryAdapter.openCategory(categoryAdapter, categoryAdapter.selectedPosition);
                }
                break;
            default:
                w_2 monthAdapter = (w_2) adapter;
                n_2 m = n_2.a(position, monthAdapter.i.f.c);
                k_2 dateSelector = monthAdapter.i;
                c_2 dateConstraints = dateSelector.d;
                n_2 start = dateConstraints.b;
                Calendar startCalendar = start.b;
                Calendar selectedCalendar = m.b;
                // A candidate whose calendar is earlier than start.b becomes start, and one later
                // than end.b becomes end. Anything in between, both bounds included, is kept as
                // built.
                if (selectedCalendar.compareTo(startCalendar) < 0) {
                    m = start;
                } else {
                    n_2 end = dateConstraints.c;
                    if (selectedCalendar.compareTo(end.b) > 0) {
                        m = end;
                    }
                }
                dateSelector.f(m);
                dateSelector.g(1);
                break;
        }
    }

}
