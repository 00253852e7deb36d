/*
 * Lists the sub-categories of category "15", taken from the Realm cache or from the server.
 * onCreateView wires the views, the API service, the Realm instance and the click and refresh
 * listeners. onResume loads only while categories is empty, reading Realm first and otherwise
 * sending getSubCategories with an ApiCallback that fills the list. showCategories is where the
 * spinner stops and the list or the error layout is chosen. Realm is opened in onCreateView and
 * closed in onDestroyView, and any pending request is cancelled in onStop.
 */
package app.video;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import api.ApiService;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.R;
import com.beltebex.diycardideas.model.SubCategory;
import com.beltebex.diycardideas.model.SubCategoryItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import bidon.prerequisite.AppConfig;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;

import listeners.RefreshListener;

import network.ConnectivityChecker;

import prefs.PrefManager;

import retrofit2.Call;

import ui.cards.CategoryAdapter;

public class CategoryFragment extends Fragment {

    public static final int PAGE_START = 0;
    public TextView allVideosText;
    public ApiService apiService;
    public View rootView;
    public PrefManager settings;
    public Realm realm;
    public Button retryButton;
    public TextView errorText;
    public LinearLayout errorLayout;
    /**
     * The last sub-category call, kept so onStop can cancel it. It stays null until a network load
     * starts.
     */
    public Call request;

    public CardView allVideosCard;
    /**
     * ApiCallback replaces this list with the server's result, while onResume appends cached rows
     * to it.
     */
    public ArrayList<SubCategoryItem> categories = new ArrayList();
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;

    public LinearLayoutManager layoutManager;


    /**
     * Mode 1 builds a new adapter on the current list. Any other mode posts a RefreshRunnable that
     * notifies the existing adapter, so that adapter must already be set.
     */
    public final void showCategories(int mode) {
        if(this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }

        if(this.categories.size() > 0) {
            if(mode == 1) {
                this.adapter = new CategoryAdapter(this.getActivity(), this.categories);
                this.recyclerView.setAdapter(this.adapter);
            } else {
                this.recyclerView.post(new RefreshRunnable(this, 1));
            }

            this.recyclerView.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the list's space in the layout while the error layout shows, and
            // retry is re-enabled for another attempt.
            this.recyclerView.setVisibility(View.INVISIBLE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.retryButton.setEnabled(true);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.getActivity());
        analytics.setCurrentScreen(this.getActivity(), this.getClass().getSimpleName(), "Categories");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_video, container, false);
        setHasOptionsMenu(true);
        this.getActivity().setTitle("Choose Category");

        this.apiService = ApiClient.getClient().create(ApiService.class);
        PrefManager prefManager = new PrefManager(this.getActivity());
        this.settings = prefManager;
        // One Realm instance per view lifetime, closed in onDestroyView.
        this.realm = Realm.getDefaultInstance();
        this.swipeRefresh = (SwipeRefreshLayout)this.rootView.findViewById(R.id.swipeContainer);
        RecyclerView videoList = (RecyclerView)this.rootView.findViewById(R.id.recyclerViewVideo);
        this.recyclerView = videoList;
        ProgressBar progressBar = (ProgressBar)this.rootView.findViewById(R.id.progressVideo);
        CardView card = (CardView)this.rootView.findViewById(R.id.cardAllVideos);
        this.allVideosCard = card;
        TextView cardText = (TextView)this.rootView.findViewById(R.id.txtAllVideos);
        this.allVideosText = cardText;
        Button errorButton = (Button)this.rootView.findViewById(R.id.btnError);
        this.retryButton = errorButton;
        this.errorText = (TextView)this.rootView.findViewById(R.id.txtError);
        this.errorLayout = (LinearLayout)this.rootView.findViewById(R.id.layoutError);
        this.recyclerView.setHasFixedSize(true);
        this.getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        this.layoutManager = manager;
        this.allVideosCard.setVisibility(View.VISIBLE);
        Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/AndesCondensedBook.otf");
        this.allVideosText.setTypeface(typeface);
        // Action 0 opens the full video list, and action 1 below retries the load.
        this.allVideosCard.setOnClickListener(new CategoryClickListener(this, 0));
        if(this.settings.isAdsEnabled()) {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this.getActivity(), 64);
        }

        this.retryButton.setOnClickListener(new CategoryClickListener(this, 1));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 22));
        return this.rootView;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.realm.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on every resume and stored in a static field that the request below reads.
        AppConfig.isNetworkAvailable = (new ConnectivityChecker(getActivity())).isConnected();
        if (this.settings.isAdsEnabled()) {
            Appodeal.show(this.getActivity(), 64);
        }

        // Loading runs only while the list is empty. After that, a resume makes no new request: a
        // view made anew gets the held list, and otherwise the spinner just stops.
        if (this.categories.size() == 0) {
            // Load the cached sub-categories first; fall back to the server when none are stored.
            RealmResults<SubCategory> results = this.realm.where(SubCategory.class).equalTo("cat_id", "15").findAll();
            int i = results.size();
            if (i > 0) {
                for(i = 0; i < results.size(); ++i) {
                    SubCategory subCategory = results.get(i);
                    // Each cached row is copied field by field into a SubCategoryItem, so the list
                    // does not hold Realm objects.
                    this.categories.add(new SubCategoryItem(subCategory.getId(), subCategory.getCat_id(), subCategory.getName(), subCategory.getKeyword(), subCategory.getImage()));
                }

                this.showCategories(1);
            } else if(AppConfig.isNetworkAvailable && (this.request = this.apiService.getSubCategories(AppConfig.getApiKey(this.getActivity()), "6", "15")) != null) {
                // Posted to the view's queue, so the spinner turns on after the current UI work
                // finishes.
                this.swipeRefresh.post(new RefreshRunnable(this, 0));
                // Reset 1 makes showCategories build a new adapter once the answer arrives.
                this.request.enqueue(new ApiCallback(this, 1, 0));
            } else {
                // Categories is still empty here, so showCategories reveals the error layout with
                // this text.
                this.errorText.setText("Can't Connect to server.Please check your internet connection");
                this.showCategories(1);
            }
        } else if (this.recyclerView.getAdapter() == null) {
            this.showCategories(1);
        } else {
            this.swipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        if(this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }

        // Cancelling a Retrofit call that is still pending reports it to ApiCallback.onFailure,
        // which sets the error text and calls showCategories.
        if (this.request != null) {
            this.request.cancel();
        }
    }

}
