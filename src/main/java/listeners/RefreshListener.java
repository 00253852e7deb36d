/*
 * Each interface method casts owner to the one type it expects, so a method may be reached only
 * for a kind whose owner has that type. onRefresh uses a CategoryFragment, a FavouritesFragment or
 * a VideoListActivity. The Retrofit callbacks use a VideoListActivity, execute a
 * PlayVideoClickListener, the interstitial methods a VideoAdapter, and invoke a Continuation. Both
 * outcomes of the video call are passed to ApiCallback; this class adds only the reset of paging
 * state.
 */
package listeners;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.video.ApiCallback;
import app.video.CategoryFragment;
import app.video.FavouritesFragment;
import app.video.PlayVideoClickListener;
import app.video.VideoListScrollListener;

import bidon.prerequisite.AppConfig;

import com.appodeal.ads.InterstitialCallbacks;
import com.beltebex.diycardideas.VideoListActivity;
import com.beltebex.diycardideas.model.VideoInfo;
import com.beltebex.diycardideas.model.VideoListResponse;

import io.realm.Realm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import lang.Outcome;

import network.ConnectivityChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.cards.VideoAdapter;

/**
 * One listener for several owners, chosen by kind: 20 is the consent load's failure callback,
 * resuming the waiting continuation with a failed Result; 22, 23 and 25 refresh the categories,
 * favourites and videos on a pull (25 resets the videos' paging only when page 1 arrives, so a
 * failed pull keeps the rows and their paging); 24 stores a favourite in a transaction; 26 and
 * 27 play the chosen video once the interstitial closes.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, Realm.Transaction, InterstitialCallbacks,
        Function1<Object, Unit>, Callback {

    /**
     * Its type must match kind; a wrong pairing fails at the cast in the called method.
     */
    public final Object owner;
    public final int kind;

    public RefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Takes the error and wraps it in a failed Result, so the suspended caller resumes with that
     * exception.
     */
    @Override
    public final Unit invoke(Object error) {
        ((Continuation) owner).resumeWith(Outcome.box(ResultKt.createFailure((Throwable) error)));
        return Unit.INSTANCE;
    }

    @Override
    public final void onRefresh() {
        // Only 22 and 23 are matched; every other kind, including 25, takes the video path.
        switch (kind) {
            case 22: {
                CategoryFragment f = (CategoryFragment) owner;
                // Rechecks the network instead of relying on the receiver's stored flag.
                AppConfig.isNetworkAvailable = new ConnectivityChecker(f.getActivity()).isConnected();
                if (AppConfig.isNetworkAvailable) {
                    // Asks for the sub-categories of category "15" for app "6". The call is stored
                    // on the fragment, and ApiCallback kind 1, 0 handles the answer.
                    f.request = f.apiService.getSubCategories(AppConfig.getApiKey(f.getActivity()), "6", "15");
                    f.request.enqueue(new ApiCallback(f, 1, 0));
                } else {
                    // With no request sent, no callback will stop the spinner, so it is stopped
                    // here.
                    f.swipeRefresh.setRefreshing(false);
                    Toast.makeText(f.getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 23: {
                FavouritesFragment f = (FavouritesFragment) owner;
                // Reloads the favourites through the fragment's resume path, then stops the
                // spinner straight away.
                f.onResume();
                f.swipeRefresh.setRefreshing(false);
                break;
            }
            default: {
                VideoListActivity a = (VideoListActivity) owner;
                AppConfig.connected = new ConnectivityChecker(a).isConnected();
                if (AppConfig.connected) {
                    // Always requests page "1" with region "US". This listener is the callback, so
                    // onResponse below receives the answer.
                    a.activeCall = a.videoApi.getVideos(AppConfig.getApiKey(a), "6", a.categoryId, a.searchQuery, "US", "1");
                    a.activeCall.enqueue(this);
                } else {
                    // Offline, the spinner is stopped without a toast, unlike the category path.
                    a.swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        VideoListActivity a = (VideoListActivity) owner;
        // Paging is reset only for a 200 whose status is "1": hasMore becomes true, lastLoadedId
        // goes back to 1, and a new scroll listener replaces the old one. Any other answer, such
        // as a 500, keeps the old listener and ids.
        if (response.code() == 200 && ((VideoListResponse) response.body()).status.equals("1")) {
            a.hasMore = true;
            a.lastLoadedId = 1;
            a.videoList.setOnScrollListener(new VideoListScrollListener(a, a.layoutManager));
        }
        // ApiCallback kind 1, 1 then handles the same response, whether or not paging was reset.
        new ApiCallback(a, 1, 1).onResponse(call, response);
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // A failed pull leaves the paging state unchanged and passes only the error on.
        new ApiCallback((VideoListActivity) owner, 1, 1).onFailure(call, error);
    }

    @Override
    public final void execute(Realm realm) {
        PlayVideoClickListener l = (PlayVideoClickListener) owner;
        // Stores the video shown by the player screen as a favourite, using that screen's id,
        // title and description.
        realm.copyToRealm(new VideoInfo(l.playVideo.videoId, l.playVideo.videoTitle, l.playVideo.videoDescription));
    }

    @Override
    public final void onInterstitialShown() {
        ((VideoAdapter) owner).adShown = true;
    }

    @Override
    public final void onInterstitialClosed() {
        // selectedPosition is read when the ad closes. Kind 26 plays it directly; any other kind
        // goes through the list path.
        VideoAdapter adapter = (VideoAdapter) owner;
        if (kind == 26) {
            VideoAdapter.playVideo(adapter, adapter.selectedPosition);
        } else {
            VideoAdapter.playVideoFromList(adapter, adapter.selectedPosition);
        }
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }
}
