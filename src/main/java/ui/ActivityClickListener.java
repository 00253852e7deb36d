/*
 * Handles a click by disabling the retry button, hiding the error layout, refreshing
 * AppConfig.connected through a ConnectivityChecker and asking the activity to load page 1; kind
 * is stored but not read.
 */
package ui;

import android.view.View;

import bidon.prerequisite.AppConfig;

import com.beltebex.diycardideas.VideoListActivity;

import network.ConnectivityChecker;

/**
 * Kind 3: the video list's retry button loads the first page again.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final VideoListActivity activity;
    public final int kind;

    public ActivityClickListener(VideoListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.retryButton.setEnabled(false);
        activity.errorLayout.setVisibility(View.GONE);
        // Set before loadVideos(1) is called, so any read of AppConfig.connected during that load
        // sees the new value.
        AppConfig.connected = new ConnectivityChecker(activity).isConnected();
        activity.loadVideos(1);
    }
}
