/*
 * Opens category video lists, the player and favourites through the real activities against the
 * shared API server. It checks paging from the server and from Realm, error texts, share and play
 * intents, and favourite toggling, plus one state check on the date picker's year selection.
 * installYouTube decides whether playing opens PlayVideo or an install dialog, and card lays a
 * list out before returning one of its rows.
 */
package com.beltebex.diycardideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.video.FavouritesFragment;

import com.beltebex.diycardideas.model.VideoEntry;
import com.beltebex.diycardideas.model.VideoInfo;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.cards.SelectionClickListener;

/** The video list, playing, sharing, favourites and the year pick. */
public class VideoTest extends AppTestBase {

    /**
     * Registers a package under YouTube's name with the shadow package manager. Without it,
     * tapping a card offers the store install instead of playing.
     */
    static void installYouTube() {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(context().getPackageManager()).installPackage(youtube);
    }

    /**
     * Rows exist only after layout, so the list is laid out before the child is taken; the
     * position counts the rows laid out on screen.
     */
    static View card(androidx.recyclerview.widget.RecyclerView list, int position) {
        layout(list);
        return list.getChildAt(position);
    }

    @Test
    public void categoryOpensPagedListFromServerThenFromStore() throws Exception {
        // For the first card's category, page one brings 10 videos, so lastLoadedId ends at 10 and
        // the same 10 rows are stored under the query.
        VideoListActivity list = openCategory(startApp(), 0);
        assertEquals("Birthday+Cards", list.searchQuery);
        assertEquals("Birthday Cards", list.titleText.getText().toString());
        assertEquals("15", list.categoryId);
        assertEquals(10, list.videos.size());
        assertEquals(10, list.lastLoadedId);
        assertEquals(10, list.realm.where(VideoEntry.class).equalTo("query", "Birthday+Cards").findAll().size());

        layout(list.videoList);
        // Scrolling 3000 px down the 1920 px list reaches its end and loads page two. That gives
        // 10 + 5 = 15 videos, and with only 5 on the second page, hasMore turns false.
        list.videoList.scrollBy(0, 3000);
        waitFor(() -> list.videos.size() == 15);
        assertFalse(list.hasMore);

        // Reopened with the server down, both pages come back from the store by id range.
        server.failing = true;
        // Built from the same intent, so with the same category and query; with the server
        // failing, page one comes from the store.
        VideoListActivity again = Robolectric.buildActivity(VideoListActivity.class, list.getIntent()).setup().get();
        assertEquals(10, again.videos.size());
        layout(again.videoList);
        again.videoList.scrollBy(0, 3000);
        waitFor(() -> again.videos.size() == 15);
        // Index 14 is the fifteenth row, the last of the second stored page.
        assertEquals("Birthday card idea 15", ((com.beltebex.diycardideas.model.VideoItem) again.videos.get(14)).title);

        new listeners.RefreshListener(again, 25).onRefresh();
        waitFor(() -> again.errorText.getText().toString().startsWith("Can't Connect"));
        // A failed pull keeps the rows and their paging, so scrolling on repeats none; a pull that
        // succeeds shows page 1 again and scrolling goes on from it.
        scrollUpAndDown(again);
        // The failed pull left all 15 rows in place, and scrolling added none.
        assertEquals(15, again.videos.size());
        server.failing = false;
        new listeners.RefreshListener(again, 25).onRefresh();
        // A successful pull resets the list to page one (10 rows), and scrolling then loads page
        // two again. The distinct-id check below shows that no row repeats.
        waitFor(() -> again.videos.size() == 10);
        scrollUpAndDown(again);
        waitFor(() -> again.videos.size() == 15);
        assertEquals(15, again.videos.stream().map(v -> ((com.beltebex.diycardideas.model.VideoItem) v).id).distinct().count());
        // The toolbar's up item finishes the list.
        again.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }

    /**
     * Scrolls up and then down, so the scroll listener sees a fresh move to the end. Idling then
     * lets the answer to any page request arrive.
     */
    static void scrollUpAndDown(VideoListActivity list) {
        layout(list.videoList);
        list.videoList.scrollBy(0, -3000);
        list.videoList.scrollBy(0, 3000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void videoListOfflineAndServerErrorShowTheirTexts() throws Exception {
        MenuActivity menu = startApp();
        // Set offline only after startApp, so home has already loaded its categories and the
        // second card can be tapped.
        setOnline(false);
        VideoListActivity offline = openCategory(menu, 1);
        assertEquals(View.VISIBLE, offline.errorLayout.getVisibility());
        assertEquals("Can't Connect to server.Please check your internet connection", offline.errorText.getText().toString());

        setOnline(true);
        server.failing = true;
        // Online again but with the server failing, retry replaces the text with the try-later
        // one. A retry after the server recovers loads page one and hides the error.
        offline.retryButton.performClick();
        waitFor(() -> offline.errorText.getText().toString().endsWith("try again later"));
        server.failing = false;
        offline.retryButton.performClick();
        waitFor(() -> offline.videos.size() == 10);
        assertEquals(View.GONE, offline.errorLayout.getVisibility());
    }

    @Test
    public void playWithoutYouTubeOffersInstall() throws Exception {
        VideoListActivity list = openCategory(startApp(), 0);
        // YouTube is not installed here, so the tap shows the install dialog. Its positive button
        // opens the store page for YouTube's package.
        card(list.videoList, 0).findViewById(R.id.card_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You must have to install youtube app to watch videos.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.google.android.youtube", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void playShareAndFavourite() throws Exception {
        installYouTube();
        MenuActivity menu = startApp();
        VideoListActivity list = openCategory(menu, 0);
        View card = card(list.videoList, 0);
        // Share sends text: the subject quotes the video title, and the text is the watch URL
        // built from the video id.
        card.findViewById(R.id.txtCardVideoShare).performClick();
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Watch \"Birthday card idea 1\" on YouTube", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.youtube.com/watch?v=BdayCard001", share.getStringExtra(Intent.EXTRA_TEXT));

        // With YouTube installed, the tap starts PlayVideo for the first video.
        card.findViewById(R.id.card_view).performClick();
        PlayVideo play = (PlayVideo) open(list);
        assertEquals("Birthday card idea 1", ((TextView) play.findViewById(R.id.txtVideoTitle)).getText().toString());
        assertFalse(play.isFavourite);
        // Marking the video as a favourite swaps the icon and stores a VideoInfo, with its
        // description, under the video id.
        play.favouriteButton.performClick();
        assertEquals(R.drawable.ic_fav_fill, shadowOf(play.favouriteButton.getDrawable()).getCreatedFromResId());
        VideoInfo stored = play.realm.where(VideoInfo.class).equalTo("videoId", "BdayCard001").findFirst();
        assertEquals("Step by step.", stored.getDescription());
        play.findViewById(R.id.btnShare).performClick();
        assertEquals("http://www.youtube.com/watch?v=BdayCard001", shadowOf(play).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // Favourites lists it; its card plays and shares from the store.
        menu.onNavigationItemSelected(menu.navMenu.findItem(R.id.nav_favourites));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FavouritesFragment favourites = (FavouritesFragment) menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals("Favourites", MenuActivity.toolbarTitle.getText().toString());
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        card(favourites.recyclerView, 0).findViewById(R.id.txtCardVideoShare).performClick();
        assertEquals("Watch \"Birthday card idea 1\" on YouTube", shadowOf(menu).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

        // Rebuilt from the same intent, the player reads the favourite state from the store.
        // Tapping again deletes the row and restores the outline icon.
        PlayVideo reopened = Robolectric.buildActivity(PlayVideo.class, play.getIntent()).setup().get();
        assertTrue(reopened.isFavourite);
        reopened.favouriteButton.performClick();
        assertEquals(R.drawable.ic_menu_fav, shadowOf(reopened.favouriteButton.getDrawable()).getCreatedFromResId());
        assertNull(reopened.realm.where(VideoInfo.class).equalTo("videoId", "BdayCard001").findFirst());

        // Refreshing the now-empty favourites shows a toast instead of rows and stops the refresh
        // spinner.
        new listeners.RefreshListener(favourites, 23).onRefresh();
        assertEquals("No favorites yet! Start adding your favorites by selecting the \u2665 icon.", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.swipeRefresh.isRefreshing());
    }

    @Test
    public void yearPickIsClampedIntoTheCalendarAndShowsDays() {
        // Only the state after each pick is pinned. 2019 gives year 2020 and c 0, matching
        // n_2.a(2020, 0), and 2023 gives c 5, matching n_2.a(2022, 5). 2021 keeps its year, and
        // calendar.e is expected to be 1.
        k_2 calendar = new k_2(new c_2(n_2.a(2020, 0), n_2.a(2022, 5)), n_2.a(2021, 2));
        w_2 years = new w_2(calendar);
        new SelectionClickListener(years, 2019, 1).onClick(null);
        assertEquals(2020, calendar.f.b.get(Calendar.YEAR));
        assertEquals(0, calendar.f.c);
        assertEquals(1, calendar.e);
        new SelectionClickListener(years, 2023, 1).onClick(null);
        assertEquals(5, calendar.f.c);
        new SelectionClickListener(years, 2021, 1).onClick(null);
        assertEquals(2021, calendar.f.b.get(Calendar.YEAR));
        assertNotNull(calendar.f);
    }
}
