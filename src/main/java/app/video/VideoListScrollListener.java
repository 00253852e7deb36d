/*
 * Endless-scroll hook for VideoListActivity. It starts at page 1 with no previous total and the
 * loading flag set. Each load-more call asks the activity for that page only while hasMore is
 * true, and ApiCallback clears hasMore after a page shorter than itemsPerPage.
 */
package app.video;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltebex.diycardideas.VideoListActivity;

import scroll.EndlessScrollListener;

public final class VideoListScrollListener extends EndlessScrollListener {
    public final VideoListActivity activity;

    public VideoListScrollListener(VideoListActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.previousTotal = 0;
        this.loading = true;
        this.currentPage = 1;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLoadMore(int page) {
        if (activity.hasMore) {
            activity.loadVideos(page);
        }
    }

}
