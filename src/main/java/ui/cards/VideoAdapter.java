/*
 * Binds YouTube video cards from one of two sources, chosen by which constructor runs and recorded
 * in type. Every switch on type picks the matching item count, holder class, data lookup and click
 * listener class, so the two branches mirror each other. Thumbnails come from a URL template in
 * preferences with the video id filled in. Card taps reach VideoRealmClickListener or
 * VideoListClickListener, which call back into playVideo or playVideoFromList. Those open
 * PlayVideo when AppConfig.isYoutubeInstalled returns true, and otherwise show an install prompt.
 */
package ui.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.PlayVideo;
import com.beltebex.diycardideas.R;
import com.beltebex.diycardideas.model.VideoInfo;
import com.beltebex.diycardideas.model.VideoItem;
import com.squareup.picasso.Picasso;

import bidon.prerequisite.AppConfig;

import listeners.RefreshListener;

import compat.DialogBuilder;
import compat.DialogParams;

import io.realm.RealmResults;

import java.util.ArrayList;

import prefs.PrefManager;

/**
 * Video card adapter. Type 0 is backed by realm results, any other type by the static list of videos.
 */
public final class VideoAdapter
        extends RecyclerView.Adapter {

    /**
     * Holds the RealmResults for type 0 and a LayoutInflater for type 1; every use casts it
     * according to type.
     */
    public final Object data;
    public final PrefManager adHelper;
    /**
     * Fixed by the constructor used: 0 for realm results, 1 for the list.
     */
    public final int type;
    public final Context context;
    public final int layoutId;
    /**
     * Set by the click listeners before they either show an ad or play a video.
     */
    public int selectedPosition = 0;
    /**
     * While false, a card tap shows a loaded ad of type 3 instead of playing the video.
     */
    public boolean adShown = false;

    /**
     * Static and shared: each type 1 constructor replaces it, and playVideoFromList and
     * VideoListClickListener read it through the class, not through an adapter.
     */
    public static ArrayList videos; // <VideoItem>

    public VideoAdapter(FragmentActivity context, RealmResults data) {
        super();
        // videos is left untouched here, so creating a type 0 adapter does not change the shared
        // list.
        this.type = 0; this.context = context; this.layoutId = R.layout.card_video; this.data = data;
        this.adHelper = new PrefManager(context);
        if (AppConfig.useAppodeal && adHelper.adsEnabled()) {
            Appodeal.setInterstitialCallbacks(new RefreshListener(this, 26));
        }
    }

    public VideoAdapter(Context context, ArrayList items) {
        super();
        this.type = 1; this.context = context; this.layoutId = R.layout.card_video;
        // The inflater is stored in data for the type 1 branch of onCreateViewHolder.
        videos = items; data = LayoutInflater.from(context);
        this.adHelper = new PrefManager(context);
        if (AppConfig.useAppodeal && adHelper.adsEnabled()) {
            Appodeal.setInterstitialCallbacks(new RefreshListener(this, 27));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (type) {
            case 0:
                // The type 0 branch inflates through the parent's context instead of a stored
                // inflater.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false);
                VideoViewHolder viewHolder = new VideoViewHolder(view);

                viewHolder.thumbnail = (ImageView) view.findViewById(R.id.imgCardVideo);
                viewHolder.titleText = (TextView) view.findViewById(R.id.txtCardVideoTitle);
                viewHolder.shareText = (TextView) view.findViewById(R.id.txtCardVideoShare);
                viewHolder.cardView = (CardView) view.findViewById(R.id.card_view);

                return viewHolder;
            default:
                View view2 = ((LayoutInflater) data).inflate(layoutId, parent, false);
                VideoListViewHolder videoListViewHolder = new VideoListViewHolder(view2);

                videoListViewHolder.thumbnail = (ImageView) view2.findViewById(R.id.imgCardVideo);
                videoListViewHolder.titleText = (TextView) view2.findViewById(R.id.txtCardVideoTitle);
                videoListViewHolder.shareText = (TextView) view2.findViewById(R.id.txtCardVideoShare);
                videoListViewHolder.cardView = (CardView) view2.findViewById(R.id.card_view);

                return videoListViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (type) {
            case 0:
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                // The video_image preference, or the built-in default, is a template in which the
                // VIDEO_ID token is replaced. For example, id abc12 turns .../vi/VIDEO_ID/... into
                // .../vi/abc12/.... The placeholder drawable shows until the image loads.
                String imgUrl = adHelper.preferences.getString("video_image", "https://i.ytimg.com/vi/VIDEO_ID/mqdefault.jpg").replace("VIDEO_ID", ((VideoInfo) ((RealmResults) data).get(position)).getVideoId());

                Picasso.get().load(imgUrl).fit().placeholder(R.drawable.video_placeholder).into(viewHolder.thumbnail);

                // Titles are parsed as HTML, so entities such as &amp; display as &.
                Spanned result = Html.fromHtml(((VideoInfo) ((RealmResults) data).get(position)).getTitle());

                TextView txtCardVideoTitle = viewHolder.titleText;
                txtCardVideoTitle.setText(result);

                // Mode 0 on the card plays the video and mode 1 on the share text shares it; both
                // capture this bind's position.
                VideoRealmClickListener videoRealmClickListener = new VideoRealmClickListener(this, position, 0);
                viewHolder.cardView.setOnClickListener(videoRealmClickListener);

                VideoRealmClickListener sharingClickListener = new VideoRealmClickListener(this, position, 1);
                viewHolder.shareText.setOnClickListener(sharingClickListener);

                txtCardVideoTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf"));
                break;
            default:
                VideoListViewHolder videoListViewHolder = (VideoListViewHolder) holder;
                // Same template as the type 0 branch, filled from the static list's videoId.
                String imgListUrl = adHelper.preferences.getString("video_image", "https://i.ytimg.com/vi/VIDEO_ID/mqdefault.jpg").replace("VIDEO_ID", ((VideoItem) videos.get(position)).videoId);

                Picasso.get().load(imgListUrl).fit().placeholder(R.drawable.video_placeholder).into(videoListViewHolder.thumbnail);

                Spanned result2 = Html.fromHtml(((VideoItem) videos.get(position)).title);

                TextView txtCardVideoTitle2 = videoListViewHolder.titleText;
                txtCardVideoTitle2.setText(result2);

                // List-backed cards use VideoListClickListener, which reads the static videos list
                // rather than data.
                VideoListClickListener videoListClickListener = new VideoListClickListener(this, position, 0);
                videoListViewHolder.cardView.setOnClickListener(videoListClickListener);

                VideoListClickListener sharingListClickListener = new VideoListClickListener(this, position, 1);
                videoListViewHolder.shareText.setOnClickListener(sharingListClickListener);

                txtCardVideoTitle2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
                return ((RealmResults) data).size();
            default:
                // The type 1 count is the size of the static list, so it follows whichever list
                // the latest type 1 constructor stored.
                return videos.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 returns this base value unchanged.
        int viewType = super.getItemViewType(position);

        switch (type) {
            case 0:
                // For type 0, the first and last positions get 0 and the rest get 1. With 5 items,
                // positions 0 and 4 give 0 and positions 1 to 3 give 1; with one item, position 0
                // gives 0.
                if (position == 0) {
                    viewType = 0;
                } else if (position == ((RealmResults) data).size() - 1) {
                    viewType = 0;
                } else {
                    viewType = 1;
                }
        }
        return viewType;
    }

    /**
     * Needs a type 0 adapter, because data is cast to RealmResults; position indexes those
     * results.
     */
    public static void playVideo(VideoAdapter adapter, int position) {
        Context context = adapter.context;

        if (AppConfig.isYoutubeInstalled(context)) {
            Intent videoIntent = new Intent(context, PlayVideo.class);
            videoIntent.putExtra("title", ((VideoInfo) ((RealmResults) adapter.data).get(position)).getTitle());
            videoIntent.putExtra("description", ((VideoInfo) ((RealmResults) adapter.data).get(position)).getDescription());
            videoIntent.putExtra("video_id", ((VideoInfo) ((RealmResults) adapter.data).get(position)).getVideoId());

            context.startActivity(videoIntent);
        } else {
            DialogBuilder builder = new DialogBuilder(context).setTitle("Alert!");
            DialogParams params = builder.params;
            params.message = "You must have to install youtube app to watch videos.";
            params.cancelable = false;
            params.positiveText = "INSTALL";
            // The install listener gets argument 1 here and 2 in playVideoFromList; the rest of
            // the dialog setup is identical.
            params.positiveListener = new InstallYouTubeClickListener(adapter, 1);
            params.negativeText = "CANCEL";
            params.negativeListener = null;
            builder.create().show();
        }
    }

    /**
     * Reads the static videos list rather than the adapter's data, so position must index that
     * list.
     */
    public static void playVideoFromList(VideoAdapter adapter, int position) {
        Context context = adapter.context;

        if (AppConfig.isYoutubeInstalled(context)) {
            Intent videoIntent = new Intent(context, PlayVideo.class);
            videoIntent.putExtra("title", ((VideoItem) videos.get(position)).title);
            videoIntent.putExtra("description", ((VideoItem) videos.get(position)).description);
            videoIntent.putExtra("video_id", ((VideoItem) videos.get(position)).videoId);

            context.startActivity(videoIntent);
        } else {
            DialogBuilder builder = new DialogBuilder(context).setTitle("Alert!");
            DialogParams params = builder.params;
            params.message = "You must have to install youtube app to watch videos.";
            params.cancelable = false;
            params.positiveText = "INSTALL";
            params.positiveListener = new InstallYouTubeClickListener(adapter, 2);
            params.negativeText = "CANCEL";
            params.negativeListener = null;
            builder.create().show();
        }
    }
}
