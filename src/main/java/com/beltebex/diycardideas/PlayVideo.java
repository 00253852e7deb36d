/*
 * Shows one video, taken from the title, description and video_id extras. A Realm stays open for
 * the activity's lifetime. In onCreate it checks whether a VideoInfo with this videoId is stored,
 * which sets the favourite icon. The favourite and share buttons get PlayVideoClickListener kinds
 * 1 and 0, which receive this activity. The YouTube player view loads the video only once its
 * player reports ready. onDestroy releases the player and closes the Realm.
 */
package com.beltebex.diycardideas;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.video.PlayVideoClickListener;

import com.beltebex.diycardideas.model.VideoInfo;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.realm.Realm;

/**
 * Plays one video, with its title and description, a share button and the favourite toggle.
 */
public class PlayVideo extends AppCompatActivity {

    public String videoTitle;
    public String videoDescription;
    public String videoId;
    /**
     * Set once in onCreate from the store and used to choose the favourite button's icon.
     */
    public boolean isFavourite;
    public Realm realm;
    public ImageButton favouriteButton;
    public YouTubePlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoTitle = getIntent().getStringExtra("title");
        videoDescription = getIntent().getStringExtra("description");
        videoId = getIntent().getStringExtra("video_id");
        realm = Realm.getDefaultInstance();
        // A favourite is any stored VideoInfo whose videoId matches; no match gives false.
        isFavourite = realm.where(VideoInfo.class).equalTo("videoId", videoId).findFirst() != null;

        ((TextView) findViewById(R.id.txtVideoTitle)).setText(videoTitle);
        ((TextView) findViewById(R.id.txtVideoDescription)).setText(videoDescription);
        favouriteButton = (ImageButton) findViewById(R.id.btnFavourite);
        favouriteButton.setImageResource(isFavourite ? R.drawable.ic_fav_fill : R.drawable.ic_menu_fav);
        favouriteButton.setOnClickListener(new PlayVideoClickListener(this, 1));
        findViewById(R.id.btnShare).setOnClickListener(new PlayVideoClickListener(this, 0));

        playerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer player) {
                // The video can only be loaded inside onReady, when the player exists; it starts
                // at 0 seconds.
                player.loadVideo(videoId, 0f);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the player and closes the Realm opened in onCreate; that Realm must not be used
        // after this.
        playerView.release();
        realm.close();
    }
}
