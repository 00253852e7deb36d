/*
 * Shows a paged list of videos for one category and search query. Each page is read first from
 * Realm VideoEntry rows matching cat_id, query and regionCode "US", taken as an id range of
 * itemsPerPage values. Only when that range is empty and the device is connected does it request
 * the page from ApiService, with ApiCallback receiving the reply. The paging state startId,
 * lastLoadedId and hasMore is shared with the scroll, refresh and retry listeners built in
 * onCreate. Rows are copied into VideoItem objects and appended to videos, which showVideos hands
 * to the adapter. The Realm opened in onCreate is closed in onDestroy.
 */
package com.beltebex.diycardideas;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import api.ApiService;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.model.VideoEntry;
import com.beltebex.diycardideas.model.VideoItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.BaseRealm;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmAny;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import prefs.PrefManager;

import bidon.prerequisite.AppConfig;

import retrofit2.Call;

import app.video.ApiCallback;
import app.video.VideoListRefreshRunnable;
import app.video.VideoListScrollListener;

import ui.cards.VideoAdapter;

import listeners.RefreshListener;

import network.ConnectivityChecker;

import ui.ActivityClickListener;


public class VideoListActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public static final int NONE = 0;
    //data
    public final int firstPage = 1;
    /**
     * Every video loaded so far, across all pages. loadVideos appends to it, and onResume loads
     * page 1 only while it is empty.
     */
    public final ArrayList videos = new ArrayList<VideoItem>();
    /**
     * Reused buffer for the current page; it is cleared before each local page is filled.
     */
    public ArrayList<VideoItem> pageVideos = new ArrayList();
    /**
     * First id of the id range read for the current page.
     */
    public int startId = 1;
    /**
     * Cleared once a local page returns fewer rows than itemsPerPage.
     */
    public boolean hasMore = true;
    /**
     * Id of the last row of the most recent local page. Page requests after the first search for
     * ids above it.
     */
    public int lastLoadedId = 1;
    public String categoryId;
    public String categoryName;
    public String searchQuery;
    public Realm realm;
    /**
     * Width of each id range. It is read from the items_per_page preference in onCreate,
     * defaulting to 20.
     */
    public int itemsPerPage = 20;
    public RecyclerView videoList;
    public ProgressBar progressBar;
    public TextView titleText;
    public TextView errorText;
    public Toolbar toolbar;
    public TextView loadingText;
    public Button retryButton;
    public LinearLayout errorLayout;
    public FirebaseAnalytics analytics;
    public VideoAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    //services
    public PrefManager prefs;
    public ApiService videoApi;
    /**
     * Most recent network request. onStop cancels it so it doesn't keep running after the screen
     * stops.
     */
    public Call activeCall;
    //Layout
    public LinearLayoutManager layoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        //read data from intent
        this.searchQuery = getIntent().getExtras().getString("search_query").replace(" ", "+");
        this.categoryName = getIntent().getExtras().getString("cat_name");
        this.categoryId = getIntent().getExtras().getString("cat_id");
        String subCategoryId = getIntent().getExtras().getString("subcat_id");

        //init preference and api client
        this.prefs = new PrefManager(getApplicationContext());
        this.videoApi = ApiClient.getClient().create(ApiService.class);
        this.realm = Realm.getDefaultInstance();

        //get items per page from pref
        this.itemsPerPage = this.prefs.preferences.getInt("items_per_page", 20);

        //analytics
        this.analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        this.analytics.setCurrentScreen(this, getClass().getSimpleName(), "Videos Home Page");
        Bundle params = new Bundle();
        params.putString("catId", this.categoryId);
        params.putString("subcatId", "");
        params.putString("category", this.categoryName);
        params.putString("search_query", this.searchQuery);
        this.analytics.logEvent("video_list", params);

        //Toolbar
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.titleText = (TextView) this.toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.titleText.setSelected(true);
        this.titleText.setTypeface(tf);
        this.titleText.setText(Html.fromHtml(this.categoryName));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //ui components
        this.videoList = (RecyclerView) findViewById(R.id.recyclerViewVideo);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        this.progressBar = (ProgressBar) findViewById(R.id.progressVideo);
        this.retryButton = (Button) findViewById(R.id.btnError);
        this.errorText = (TextView) findViewById(R.id.txtError);
        this.loadingText = (TextView) findViewById(R.id.txtLoading);
        this.errorLayout = (LinearLayout) findViewById(R.id.layoutError);

        this.videoList.setHasFixedSize(true);

        //init layout manager
        this.layoutManager = new LinearLayoutManager(this);
        this.videoList.setLayoutManager(this.layoutManager);

        //init scroll listener
        this.videoList.setOnScrollListener(new VideoListScrollListener(this, this.layoutManager));

        //init Appodeal banner ad
        if (this.prefs.isAdsEnabled()) {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, 64);
        }

        //refresh feature
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 25));

        //retry feature
        this.retryButton.setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.realm.close();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.connected = new ConnectivityChecker(this).isConnected();
        if (this.prefs.isAdsEnabled()) {
            Appodeal.show(this, 64);
        }
        // Loads page 1 only while nothing is loaded yet, so returning to the screen keeps the
        // existing list.
        if (this.videos.size() == 0) {
            loadVideos(firstPage);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        // Stops both loading indicators, since a cancelled request may never reach the code that
        // hides them.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.progressBar.setVisibility(View.GONE);
        Call call = this.activeCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Works out startId for pageNo, reads the matching id range from Realm, and either shows it or
     * falls back to the network or to an error.
     */
    public final void loadVideos(int pageNo) {

        // Page 1 starts at the smallest matching id. The aggregate is computed directly on the
        // table query, with the method chosen by the id column's type.
        if (pageNo == 1) {

            RealmQuery<VideoEntry> query = realm.where(VideoEntry.class);
            query.equalTo("cat_id", categoryId);
            BaseRealm queryRealm = query.realm;
            queryRealm.checkIfValid();
            query.equalTo("query", searchQuery);
            queryRealm.checkIfValid();
            query.equalTo("regionCode", "US");
            queryRealm.checkIfValid();
            queryRealm.checkAllowQueriesOnUiThread();
            // aggregate of the "id" column, read according to its column type
            long idColumn = query.schema.getColumnKey("id");
            RealmFieldType columnType = query.table.getColumnType(idColumn);
            TableQuery tableQuery = query.query;
            Number storedId;
            switch (columnType) {
                case INTEGER:
                    storedId = tableQuery.minimumInt(idColumn);
                    break;
                case FLOAT:
                    storedId = tableQuery.minimumFloat(idColumn);
                    break;
                case DOUBLE:
                    storedId = tableQuery.minimumDouble(idColumn);
                    break;
                case DECIMAL128:
                    storedId = tableQuery.minimumDecimal128(idColumn);
                    break;
                default:
                    // A non-numeric id column is rejected with this exception.
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Field '%s': type mismatch - %s expected.", "id", "int, float or double"));
            }
            // No matching rows, so startId becomes one past the largest id among all VideoEntry
            // rows, unfiltered, or 1 if there are none. This range will be empty, which leads to
            // the network request.
            if (storedId == null) {
                Number maxId = realm.where(VideoEntry.class).max("id");
                if (maxId == null) {
                    startId = 1;
                } else {
                    startId = maxId.intValue() + 1;
                }
            } else {
                startId = storedId.intValue();
            }

        } else {

            // Later pages start at a matching entry whose id is above lastLoadedId, so gaps in the
            // ids are skipped.
            RealmQuery<VideoEntry> query = realm.where(VideoEntry.class);
            query.equalTo("cat_id", categoryId);
            Realm queryRealm = query.realm;
            queryRealm.checkIfValid();
            query.equalTo("query", searchQuery);
            queryRealm.checkIfValid();
            query.equalTo("regionCode", "US");
            queryRealm.checkIfValid();
            // first stored entry after the last loaded one
            OsKeyPathMapping keyPathMapping = queryRealm.schema.keyPathMapping;
            RealmAny lastIdValue = RealmAny.valueOf(lastLoadedId);
            TableQuery tableQuery = query.query;
            // Builds "id > $0", with $0 bound to lastLoadedId. The replace call escapes spaces in
            // the field name, and "id" has none.
            String predicate = "id".replace(" ", "\\ ") + " > $0";
            RealmAny[] args = {lastIdValue};
            tableQuery.rawPredicate(keyPathMapping, predicate, args);
            tableQuery.queryValidated = false;
            VideoEntry nextEntry = query.findFirst();
            // Nothing beyond lastLoadedId, so the range starts one past the largest matching id
            // and will come back empty.
            if (nextEntry == null) {
                RealmQuery<VideoEntry> queryMax = realm.where(VideoEntry.class);
                queryMax.equalTo("cat_id", categoryId);
                BaseRealm queryMaxRealm = queryMax.realm;
                queryMaxRealm.checkIfValid();
                queryMax.equalTo("query", searchQuery);
                queryMaxRealm.checkIfValid();
                queryMax.equalTo("regionCode", "US");
                startId = queryMax.max("id").intValue() + 1;
            } else {
                startId = nextEntry.getId();
            }

        }

        int startId = this.startId;
        // Inclusive range end. For example, startId 41 with 20 per page gives 41 to 60.
        int endId = this.itemsPerPage + startId - 1;
        RealmQuery<VideoEntry> query = realm.where(VideoEntry.class);
        query.equalTo("cat_id", categoryId);
        Realm queryRealm = query.realm;
        queryRealm.checkIfValid();
        query.equalTo("query", searchQuery);
        queryRealm.checkIfValid();
        query.equalTo("regionCode", "US");
        queryRealm.checkIfValid();
        // entries whose id lies within the current page
        OsKeyPathMapping keyPathMapping = queryRealm.schema.keyPathMapping;
        RealmAny startValue = RealmAny.valueOf(startId);
        RealmAny endValue = RealmAny.valueOf(endId);
        TableQuery tableQuery = query.query;
        // Both bounds are inclusive, so at most itemsPerPage rows are read when ids are distinct.
        String predicate = "(" + "id".replace(" ", "\\ ") + " >= $0 AND " + "id".replace(" ", "\\ ") + " <= $1)";
        RealmAny[] args = {startValue, endValue};
        tableQuery.rawPredicate(keyPathMapping, predicate, args);
        tableQuery.queryValidated = false;
        RealmResults<VideoEntry> dataFromDb = query.findAll();

        if (dataFromDb.size() > 0) {

            pageVideos.clear();
            // A short page means this was the last local one. For example, 15 rows with 20 per
            // page sets hasMore to false.
            if (dataFromDb.size() < this.itemsPerPage) {
                this.hasMore = false;
            }

            for (int i = 0; i < dataFromDb.size(); ++i) {
                VideoEntry rawVideoEntry = dataFromDb.get(i);
                VideoItem videoItem = new VideoItem(
                        String.valueOf(rawVideoEntry.getId()),
                        rawVideoEntry.getCat_id(),
                        rawVideoEntry.getQuery(),
                        rawVideoEntry.getVideoId(),
                        rawVideoEntry.getTitle(),
                        rawVideoEntry.getDescription(),
                        rawVideoEntry.getRegionCode(),
                        rawVideoEntry.getCreated()
                );
                pageVideos.add(videoItem);
            }

            //shuffle videos
            if (this.prefs.preferences.getBoolean("isShuffle", false)) {
                Collections.shuffle(pageVideos);
            }

            this.videos.addAll(pageVideos);
            // Taken from dataFromDb rather than the shuffled pageVideos, so the next page's lookup
            // is unaffected by shuffling.
            lastLoadedId = dataFromDb.get(dataFromDb.size() - 1).getId();
            showVideos(pageNo);

        } else if (AppConfig.connected) {

            String key = AppConfig.getApiKey(getApplicationContext());
            // The page number is sent as a string, alongside the category, the '+'-joined query
            // and region "US".
            this.activeCall = this.videoApi.getVideos(key, "6", this.categoryId, searchQuery, "US", String.valueOf(pageNo));
            // A null call skips the request and leaves the loaders hidden.
            if (this.activeCall != null) {

                // Page 1 shows the swipe indicator through a posted runnable plus the loading
                // text; later pages show the bottom progress bar instead.
                if (pageNo == 1) {
                    this.swipeRefresh.post(new VideoListRefreshRunnable(this, 0));
                    loadingText.setVisibility(View.VISIBLE);
                } else {
                    this.progressBar.setVisibility(View.VISIBLE);
                }

                // Start asynchronous call using enqueue
                this.activeCall.enqueue(new ApiCallback(this, pageNo, 1));

            }

        } else {
            // No internet connection
            if (pageNo == 1) {

                this.errorText.setText("Can't Connect to server.Please check your internet connection");
                this.errorLayout.setVisibility(View.VISIBLE);
                this.retryButton.setEnabled(true);

            }
        }

    }

    /**
     * Hides whichever loaders loadVideos or a refresh turned on, then shows the list or the error
     * area.
     */
    public final void showVideos(int pageNo) {
        //hide loaders
        if (this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }
        if (this.progressBar.isShown()) {
            this.progressBar.setVisibility(View.GONE);
        }
        this.loadingText.setVisibility(View.GONE);

        if (this.videos.size() > 0) {
            // Page 1 builds a new adapter over videos. Later pages keep the adapter and post
            // VideoListRefreshRunnable in mode 1 on the list.
            if (pageNo == 1) {
                this.adapter = new VideoAdapter(this, this.videos);
                this.videoList.setAdapter(this.adapter);
            } else {
                this.videoList.post(new VideoListRefreshRunnable(this, 1));
            }
            this.videoList.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
        } else {
            // Empty list: the error area is shown with retry enabled, and errorText keeps whatever
            // text it already has.
            this.videoList.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.retryButton.setEnabled(true);
        }
    }

}
