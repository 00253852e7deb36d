// Stand-in for Material's package-private YearGridAdapter: a list of years for a calendar.
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class w_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final k_2 i;

    public w_2(k_2 calendar) {
        this.i = calendar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // Counts the years from 0 to the end year, where Material counts from the start year.
        return i.d.c.b.get(java.util.Calendar.YEAR) + 1;
    }
}
