/*
 * Holds the thumbnail, title and card views of one subcategory card; these fields stay null until
 * CategoryAdapter.onCreateViewHolder assigns them.
 */
package ui.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView titleText;
    public CardView cardView;

    public CategoryViewHolder(View view){
        super(view);
    }
}
