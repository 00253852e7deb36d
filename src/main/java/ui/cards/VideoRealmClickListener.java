/*
 * Handles taps on cards from a VideoAdapter built over realm results, with the adapter, bind-time
 * position and mode fixed at construction. A mode 0 tap records selectedPosition, then checks the
 * ads preference, adShown and whether a type 3 ad is loaded. The other mode casts the adapter's
 * data to RealmResults and shares that entry's title and video link as plain text.
 */
package ui.cards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;

import com.beltebex.diycardideas.model.VideoInfo;

import io.realm.RealmResults;

/**
 * Click listener for cards of the realm-backed video list: mode 0 plays the video,
 * showing an interstitial first when one is loaded; any other mode shares the video link.
 */
public final class VideoRealmClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final VideoAdapter adapter;

    public VideoRealmClickListener(VideoAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {

            case 0:
                adapter.selectedPosition = position;
                if (adapter.adHelper.adsEnabled()) {

                    // The video plays directly when ads are disabled, adShown is true, or no type
                    // 3 ad is loaded.
                    if (adapter.adShown == false && Appodeal.isLoaded(3)) {

                        // Playback is skipped in this branch; the stored selectedPosition keeps
                        // the tapped position on the adapter.
                        Appodeal.show((Activity) adapter.context, 3);

                    } else {
                        VideoAdapter.playVideo(adapter, adapter.selectedPosition);
                    }

                } else {
                    VideoAdapter.playVideo(adapter, adapter.selectedPosition);
                }
                break;

            default:

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The title is used as stored, without HTML parsing. The cast means this listener
                // works only with a type 0 adapter, whose data holds RealmResults.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch \"" + ((VideoInfo) ((RealmResults) adapter.data).get(position)).getTitle() + "\" on YouTube");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://www.youtube.com/watch?v=" + ((VideoInfo) ((RealmResults) adapter.data).get(position)).getVideoId());
                sharingIntent.setType("text/plain");

                adapter.context.startActivity(sharingIntent);
                break;
        }
    }
}
