/*
 * Click handler for the PlayVideo screen. Action 0 shares the video as plain text through
 * ACTION_SEND, and any other value toggles its favourite status. The toggle runs a Realm
 * transaction on PlayVideo's realm, then swaps the icon and flips isFavourite, so the flag records
 * the state after the latest click.
 */
package app.video;

import android.content.Intent;
import android.view.View;

import com.beltebex.diycardideas.PlayVideo;
import com.beltebex.diycardideas.R;

import listeners.RefreshListener;

import tasks.StoreTransaction;

public final class PlayVideoClickListener implements View.OnClickListener{

        public final int action;
        public final PlayVideo playVideo;

        public PlayVideoClickListener(PlayVideo playVideo, int action) {
            this.action = action;
            this.playVideo = playVideo;
        }

        @Override
        public final void onClick(View view) {
            switch(this.action) {
                case 0:
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // A title of Card A gives the subject Watch "Card A" on YouTube. The text is
                    // the watch link with videoId appended.
                    StringBuilder builder = (new StringBuilder()).append("Watch \"");
                    String text = this.playVideo.videoTitle;
                    builder = builder.append(text).append("\" on YouTube");
                    text = builder.toString();
                    intent.putExtra("android.intent.extra.SUBJECT", text);
                    builder = (new StringBuilder()).append("http://www.youtube.com/watch?v=");
                    text = this.playVideo.videoId;
                    text = builder.append(text).toString();
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.setType("text/plain");
                    this.playVideo.startActivity(intent);
                    break;
                default:
                    // Removal runs StoreTransaction code 28, and adding runs RefreshListener code
                    // 24 as the transaction. executeTransaction is synchronous and rethrows on
                    // failure, so a throwing transaction leaves the icon and the flag unchanged.
                    if(this.playVideo.isFavourite) {
                        this.playVideo.realm.executeTransaction(new StoreTransaction(this, 28));
                        this.playVideo.favouriteButton.setImageResource(R.drawable.ic_menu_fav);
                        this.playVideo.isFavourite = false;
                    } else {
                        this.playVideo.realm.executeTransaction(new RefreshListener(this, 24));
                        this.playVideo.favouriteButton.setImageResource(R.drawable.ic_fav_fill);
                        this.playVideo.isFavourite = true;
                    }
            }

        }
    }
