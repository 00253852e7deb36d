/*
 * Shows subcategory cards, each with an image (or a random gradient when the item has none) and a
 * title parsed as HTML, and opens a video list for the tapped card. The constructor stores the
 * list in the static categories field and sizes thumbnails from the screen height. When Appodeal
 * and ads are both enabled, it also registers interstitial callbacks. Each bind attaches a mode 0
 * SelectionClickListener to the card. That listener records selectedPosition, then either shows an
 * ad or calls openCategory, which builds the launch intent from the static list.
 */
package ui.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.R;
import com.beltebex.diycardideas.VideoListActivity;
import com.beltebex.diycardideas.model.SubCategoryItem;
import com.squareup.picasso.Picasso;

import bidon.prerequisite.AppConfig;

import java.util.ArrayList;
import java.util.Random;

import prefs.PrefManager;

import app.video.InterstitialCallback;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final String categoryId;
    public final PrefManager adHelper;
    /**
     * Pixel height given to every card thumbnail, fixed once at construction.
     */
    public final int itemHeight;
    public final Context context;
    public final int layoutId;
    /**
     * Set by SelectionClickListener before it shows an ad or opens a category, so the tapped
     * position stays on the adapter in both cases.
     */
    public int selectedPosition;
    /**
     * Starts false; SelectionClickListener reads it, and while it is false a loaded ad of type 3
     * is shown instead of the category opening.
     */
    public boolean adShown;

    /**
     * Static, so all instances share it: each new adapter replaces the list, and getItemCount and
     * openCategory read whatever list the latest constructor stored.
     */
    public static ArrayList categories; // <SubCategoryItem>

    public CategoryAdapter(FragmentActivity context, ArrayList categories) {
        super();
        // categoryId is a fixed value sent as the cat_id extra for every category opened from this
        // adapter.
        this.adShown = false; this.context = context; this.layoutId = R.layout.card_category; this.categoryId = "15";
        CategoryAdapter.categories = categories; this.inflater = LayoutInflater.from(context);
        this.adHelper = new PrefManager(context);
        // Callbacks are registered only when Appodeal is configured and the preference reports ads
        // as enabled.
        if (AppConfig.useAppodeal && adHelper.adsEnabled()) {
            Appodeal.setInterstitialCallbacks(new InterstitialCallback(this, 1));
        }
        // each card image is an eighth of the screen height
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division drops the remainder: a 1920 px tall display gives 240 px, and 1005 px
        // gives 125.
        this.itemHeight = displayMetrics.heightPixels / 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(this.layoutId, viewGroup, false);
        CategoryViewHolder myCategoryViewHolder = new CategoryViewHolder(inflate);
        myCategoryViewHolder.thumbnail = inflate.findViewById(R.id.imgCardCategory);
        myCategoryViewHolder.titleText = inflate.findViewById(R.id.txtCardCategoryTitle);
        myCategoryViewHolder.cardView = (CardView) inflate.findViewById(R.id.card_view);
        // Setting the height here, at creation, gives every holder the same thumbnail height
        // before any binding happens.
        myCategoryViewHolder.thumbnail.getLayoutParams().height = this.itemHeight;
        myCategoryViewHolder.titleText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/AndesCondensedBook.otf"));
        return myCategoryViewHolder;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Without an image, a random two-colour gradient is shown instead
        CategoryViewHolder myCategoryViewHolder = (CategoryViewHolder) viewHolder;
        // image must not be null, because equals is called on it. An empty string takes the
        // gradient branch; otherwise Picasso's fit() scales the loaded image to the view's
        // measured size.
        if (!((SubCategoryItem) categories.get(i)).image.equals("")) { Picasso.get().load(((SubCategoryItem) categories.get(i)).image).fit().into(myCategoryViewHolder.thumbnail); }
        else {
            Random rnd = new Random();
            // An alpha of 155 out of 255 makes both colours partly transparent. New colours are
            // drawn on every bind, so a card rebound after scrolling can change colour.
            int color1 = Color.argb(155, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            int color2 = Color.argb(155, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            int[] newIntColors = new int[]{color1, color2};

            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, newIntColors);
            gd.setCornerRadius(0f); myCategoryViewHolder.thumbnail.setImageDrawable(gd);
        }
        myCategoryViewHolder.titleText.setText(Html.fromHtml(((SubCategoryItem) categories.get(i)).name));
        // A new listener is made on each bind and captures position i, so a recycled holder opens
        // the item it currently shows.
        myCategoryViewHolder.cardView.setOnClickListener(new SelectionClickListener(this, i, 0));
        myCategoryViewHolder.titleText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/AndesCondensedBook.otf"));
    }

    public static void openCategory(CategoryAdapter adapter, int position) {
        Context context2 = adapter.context;
        Intent intent = new Intent(context2, VideoListActivity.class);
        // position indexes the static list, so it must lie within the list stored by the latest
        // constructor.
        intent.putExtra("search_query", ((SubCategoryItem) categories.get(position)).keyword);
        intent.putExtra("cat_name", ((SubCategoryItem) categories.get(position)).name);
        intent.putExtra("subcat_id", ((SubCategoryItem) categories.get(position)).id);
        intent.putExtra("cat_id", adapter.categoryId);
        context2.startActivity(intent);
    }
}
