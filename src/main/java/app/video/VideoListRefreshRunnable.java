/*
 * Posted to the UI queue for a VideoListActivity. Action 0 turns its swipe spinner on, and any
 * other value notifies the activity's existing adapter that its data changed.
 */
package app.video;

import com.beltebex.diycardideas.VideoListActivity;

public final class VideoListRefreshRunnable implements Runnable {
    public final int action;
    public final VideoListActivity activity;

    public VideoListRefreshRunnable(VideoListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                this.activity.swipeRefresh.setRefreshing(true);
                break;
            default:
                this.activity.adapter.notifyDataSetChanged();
        }

    }
}
