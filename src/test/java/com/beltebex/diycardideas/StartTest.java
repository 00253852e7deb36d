/*
 * Checks the app's start-up wiring and the home category list. It covers where the rows come from
 * (the server, or Realm when the server fails). It also covers which error texts and controls show
 * when offline, on a server error, or for an empty list.
 */
package com.beltebex.diycardideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.video.CategoryFragment;

import bidon.prerequisite.AppConfig;

import com.beltebex.diycardideas.model.SubCategory;
import com.beltebex.diycardideas.parsing.CheckConnectivity;

import io.realm.Realm;

import java.io.File;

import listeners.RefreshListener;

import org.junit.Test;

/** The app's start, the menu and the category list. */
public class StartTest extends AppTestBase {

    @Test
    public void startSetsUpStoreReceiverAndRemoteConfig() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The connectivity receiver is registered by the application itself, before any activity
        // starts.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof CheckConnectivity));
        startApp();
        assertEquals(server.baseUrl(), AppConfig.baseUrl);
        assertTrue(new File(app.getFilesDir(), "papercrafts.realm").exists());
    }

    @Test
    public void homeShowsCategoriesFromServerThenFromStore() throws Exception {
        MenuActivity menu = startApp();
        // The toolbar title is a static field on MenuActivity, shared by every menu instance.
        assertEquals("DIY Card Ideas", MenuActivity.toolbarTitle.getText().toString());
        assertTrue(menu.navMenu.findItem(R.id.nav_home).isChecked());
        CategoryFragment fragment = home(menu);
        waitFor(() -> fragment.categories.size() == 6);
        assertEquals(6, fragment.recyclerView.getAdapter().getItemCount());
        // The six categories are also written to Realm under category id 15, and the
        // failing-server start below reads them back.
        assertEquals(6, Realm.getDefaultInstance().where(SubCategory.class).equalTo("cat_id", "15").findAll().size());
        assertEquals(View.VISIBLE, fragment.allVideosCard.getVisibility());
        // The view made anew (detached, then attached again) shows the list it already holds.
        menu.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        menu.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(6, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());

        // With the server failing, a fresh start must still list the six stored categories, with
        // the first one in its stored place.
        server.failing = true;
        CategoryFragment again = home(startApp());
        assertEquals(6, again.categories.size());
        assertEquals("Birthday Cards", again.categories.get(0).name);
    }

    @Test
    public void offlineShowsErrorAndRetryReloads() throws Exception {
        // Set before startApp, so the home list's first load already sees no network.
        setOnline(false);
        CategoryFragment fragment = home(startApp());
        assertEquals(View.VISIBLE, fragment.errorLayout.getVisibility());
        assertEquals("Can't Connect to server.Please check your internet connection", fragment.errorText.getText().toString());

        setOnline(true);
        // Once the network is back, retry reloads the list and hides the error layout.
        fragment.retryButton.performClick();
        waitFor(() -> fragment.categories.size() == 6);
        assertEquals(View.GONE, fragment.errorLayout.getVisibility());
    }

    @Test
    public void serverErrorAndEmptyListShowErrorAndPullReloads() throws Exception {
        server.failing = true;
        CategoryFragment fragment = home(startApp());
        waitFor(() -> fragment.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Can't Connect to server.Please try again later", fragment.errorText.getText().toString());

        server.failing = false;
        // The removed array is kept so it can be put back, because the server's data outlives this
        // test.
        com.google.gson.JsonElement all = server.data.remove("subcategories");
        server.data.add("subcategories", new com.google.gson.JsonArray());
        // A pull-to-refresh on the fragment: the empty answer is expected to show the no-data text
        // and hide the retry button.
        new RefreshListener(fragment, 22).onRefresh();
        waitFor(() -> fragment.errorText.getText().toString().equals("There is no data to display :("));
        assertEquals(View.GONE, fragment.retryButton.getVisibility());

        server.data.add("subcategories", all);
        new RefreshListener(fragment, 22).onRefresh();
        waitFor(() -> fragment.categories.size() == 6);
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }
}
