/*
 * Shows every VideoInfo row stored in Realm as the favourites list. The query runs again on each
 * onResume, so rows added or removed elsewhere appear when the fragment comes back. An empty
 * result hides the list and shows a hint toast. The Realm instance lives from onCreateView to
 * onDestroyView, and the favourites results belong to it.
 */
package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.R;
import com.beltebex.diycardideas.model.VideoInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmResults;
import io.realm.Realm;

import listeners.RefreshListener;

import prefs.PrefManager;

import ui.cards.VideoAdapter;

public class FavouritesFragment extends Fragment {

    public SwipeRefreshLayout swipeRefresh;
    public PrefManager settings;
    public Realm realm;
    /**
     * Read from this.realm, so the results are only usable while that instance is open, until
     * onDestroyView.
     */
    public RealmResults favourites;
    public RecyclerView recyclerView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.getActivity());
        analytics.setCurrentScreen(this.getActivity(), this.getClass().getSimpleName(), "Favourites");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        this.getActivity().setTitle("Favourites");
        PrefManager prefManager = new PrefManager(this.getActivity());
        this.settings = prefManager;
        this.realm = Realm.getDefaultInstance();
        RecyclerView videoList = (RecyclerView)view.findViewById(R.id.recyclerViewVideo);
        this.recyclerView = videoList;
        this.swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipeContainer);
        this.recyclerView.setHasFixedSize(true);
        this.getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(manager);
        // The banner is shown when the view is created and again on every resume.
        if(this.settings.isAdsEnabled()) {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this.getActivity(), 64);
        }

        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 23));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.realm.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        RealmResults results = this.realm.where(VideoInfo.class).findAll();
        this.favourites = results;
        // A new adapter is built on each resume rather than reusing the old one.
        if(results.size() > 0) {
            VideoAdapter videoAdapter = new VideoAdapter(this.getActivity(), this.favourites);
            this.recyclerView.setAdapter(videoAdapter);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // The long toast keeps the hint visible longer.
            this.recyclerView.setVisibility(View.INVISIBLE);
            Toast.makeText(this.getActivity(), "No favorites yet! Start adding your favorites by selecting the ♥ icon.", Toast.LENGTH_LONG).show();
        }

        if(this.settings.isAdsEnabled()) {
            Appodeal.show(this.getActivity(), 64);
        }

    }
}
