/*
 * Holds the thumbnail, title, share and card views of one list-backed video card; these fields
 * stay null until VideoAdapter.onCreateViewHolder assigns them.
 */
package ui.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoListViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView titleText;
    public TextView shareText;
    public CardView cardView;

    public VideoListViewHolder(View view){
        super(view);

    }
}
