/*
 * Drives the splash screen, the remote config sync, the menu's back-button flow, push messages and
 * the interstitial ad callbacks against the shared API server from AppTestBase. Results are read
 * from the app's preferences file, the Realm store, shadowed dialogs, toasts and notifications,
 * and the intents the activities start. A change to the server's data is put back inside the test
 * that makes it, while the failing flag is reset by the base class after every test.
 */
package com.beltebex.diycardideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.video.CategoryFragment;

import bidon.prerequisite.AppConfig;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.model.ImageLink;
import com.beltebex.diycardideas.model.SubCategory;
import com.beltebex.diycardideas.model.VideoEntry;
import com.beltebex.diycardideas.model.VideoInfo;
import com.beltebex.diycardideas.notification.CustomFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, config sync, rate and exit, push, interstitial callbacks. */
public class SettingsTest extends AppTestBase {

    /**
     * This is the preferences file the app writes its settings and sync stamp to. The name must
     * match the app's own, or every read here returns its default.
     */
    static SharedPreferences prefs() {
        return context().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @Test
    public void configSyncStoresSettingsKeysAndCustomAds() throws Exception {
        // Seeds one stored video row before the sync, so the later count can show that the sync
        // emptied the video store.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealm(new VideoEntry(1, "15", "q", "v", "t", "d", "US", "c")));
        syncConfig();
        assertEquals(10, prefs().getInt("items_per_page", 0));
        assertEquals("support@example.com", prefs().getString("email", null));
        assertTrue(prefs().getBoolean("isAds", false));
        assertFalse(prefs().getBoolean("isShuffle", true));
        assertFalse(prefs().getBoolean("isForceUpdate", true));
        // The API key is read back through AppConfig rather than from the preferences file, and
        // only its prefix is pinned.
        assertTrue(AppConfig.getApiKey(context()).startsWith("key-"));
        // One custom-ad image link is expected in the store after a sync with the server's default
        // data.
        assertEquals(1, Realm.getDefaultInstance().where(ImageLink.class).findAll().size());
        // The page size changed from 20 to 10: the stored pages are cleared.
        assertEquals(0, Realm.getDefaultInstance().where(VideoEntry.class).findAll().size());

        // The server object lives for the whole class, so the second sync runs against changed
        // config values. These are put back right after the sync and before any assertion, so a
        // failing assertion cannot leave them changed for later tests.
        server.data.getAsJsonObject("config").addProperty("force_update", "yes");
        server.data.getAsJsonObject("config").addProperty("latest_version_code", "2");
        server.data.getAsJsonObject("config").addProperty("is_ads", "no");
        syncConfig();
        server.data.getAsJsonObject("config").addProperty("force_update", "no");
        server.data.getAsJsonObject("config").addProperty("is_ads", "yes");
        // These read what the second sync stored: force update on and ads off.
        assertTrue(prefs().getBoolean("isForceUpdate", false));
        assertFalse(prefs().getBoolean("isAds", true));
    }

    @Test
    public void splashStampsSyncClearsCacheAndEnqueuesRegistration() throws Exception {
        // startApp runs while online, so the splash stamps last_sync_date. The job counted below
        // is still pending even though startApp already ran its work directly.
        startApp();
        long stamped = prefs().getLong("last_sync_date", 0);
        assertTrue(stamped > 0);
        assertEquals(1, pendingJobs());

        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealm(new VideoEntry(1, "15", "q", "v", "t", "d", "US", "c"));
            r.copyToRealm(new SubCategory("1", "15", "n", "k", ""));
            r.copyToRealm(new VideoInfo("v", "t", "d"));
        });
        // Moves the stamp back 8 days (8 × 24 × 3600 × 1000 = 691,200,000 ms), so the next splash
        // sees an old last sync.
        prefs().edit().putLong("last_sync_date", stamped - 8L * 24 * 3600 * 1000).commit();
        // This second splash is built without the launcher intent. As the assertions expect, its
        // creation clears the video and category rows but keeps VideoInfo rows, which are what the
        // player stores for favourites.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(0, Realm.getDefaultInstance().where(VideoEntry.class).findAll().size());
        assertEquals(0, Realm.getDefaultInstance().where(SubCategory.class).findAll().size());
        assertEquals(1, Realm.getDefaultInstance().where(VideoInfo.class).findAll().size());
        // The clock may not have advanced since the first stamp, so the new stamp can equal it;
        // hence >= rather than >.
        assertTrue(prefs().getLong("last_sync_date", 0) >= stamped);
    }

    @Test
    public void forceUpdateDialogOpensStoreOrCloses() throws Exception {
        // The flag is set directly, with no sync. The 3 seconds idled below are the splash's
        // hand-over delay, after which the update dialog is expected instead of the menu.
        prefs().edit().putBoolean("isForceUpdate", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update App", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog is not cancelable, so the back key cannot dismiss it and only its buttons
        // act.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts a view intent on the store page for this app's package.
        assertEquals("market://details?id=com.beltebex.diycardideas", shadowOf(splash).getNextStartedActivity().getDataString());
        // The negative button finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backClosesDrawerReturnsHomeRatesThenExitsOnDoublePress() throws Exception {
        MenuActivity menu = startApp();
        // The decor view is laid out first so the drawer has a size and can open and report its
        // state changes.
        layout(menu.getWindow().getDecorView());
        menu.drawerLayout.openDrawer(GravityCompat.START, false);
        // A one-element array lets the anonymous listener write the state back; -1 means no change
        // was seen.
        int[] drawerState = {-1};
        menu.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                drawerState[0] = state;
            }
        });
        // With the drawer open, back closes it with animation rather than leaving the screen, so
        // the last state recorded is settling.
        menu.onBackPressed();
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        // The drawer is shut without animation, so the following steps start from a closed drawer.
        menu.drawerLayout.closeDrawer(GravityCompat.START, false);

        // From another section, back returns to the home category list and the static back-stack
        // depth drops to 0.
        menu.onNavigationItemSelected(menu.navMenu.findItem(R.id.nav_favourites));
        idle(1);
        menu.onBackPressed();
        idle(1);
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof CategoryFragment);
        assertEquals(0, MenuActivity.backStackDepth);

        // At home with depth 0, a back press shows the rate dialog. After the neutral answer the
        // next press shows it again, and the positive answer starts the store intent checked
        // below.
        for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}) {
            menu.onBackPressed();
            AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Rate this app", ((android.widget.TextView) rate.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            rate.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("market://details?id=com.beltebex.diycardideas", shadowOf(menu).getNextStartedActivity().getDataString());

        // Once rated, back no longer shows the dialog: the first press only warns with a toast,
        // and the second finishes the menu.
        menu.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pushPostsNotificationOpeningSplashAndNewTokenRegisters() throws Exception {
        // Serves images on the loopback address. Port 0 lets the system pick a free port, which is
        // read back below to build the icon URL.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Real PNG bytes from the app's resources are used so the fetched icon decodes. The path
        // is relative, so the tests must run with the module directory as the working directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_fav_fill.png"));
        images.createContext("/", e -> {
            e.sendResponseHeaders(200, png.length);
            e.getResponseBody().write(png);
            e.close();
        });
        images.start();
        CustomFirebaseMessagingService service = Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            Bundle data = new Bundle();
            data.putString("title", "New ideas");
            data.putString("body", "Ten new cards");
            service.onMessageReceived(new RemoteMessage(data));
            // Both messages post under notification id 100, so the second replaces the first and
            // is read back by the same id.
            Notification text = shadowOf(manager).getNotification(100);
            assertEquals("New ideas", shadowOf(text).getContentTitle().toString());
            // Without an icon the notification uses the big-text style, and tapping it opens the
            // splash.
            assertEquals(Notification.BigTextStyle.class.getName(), text.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals(SplashActivity.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());

            // Adding an icon URL to the same bundle switches the notification to the big-picture
            // style, with the image fetched from the local server.
            data.putString("icon", "http://127.0.0.1:" + images.getAddress().getPort() + "/card.png");
            service.onMessageReceived(new RemoteMessage(data));
            assertEquals(Notification.BigPictureStyle.class.getName(), shadowOf(manager).getNotification(100).extras.getString(Notification.EXTRA_TEMPLATE));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave its port
            // bound.
            images.stop(0);
        }

        // A new token is saved to the preferences file and enqueues one job.
        service.onNewToken("token-1");
        assertEquals("token-1", prefs().getString("token", null));
        assertEquals(1, pendingJobs());
    }

    @Test
    public void interstitialCloseOpensTheCategoryAndPlaysTheVideo() throws Exception {
        MenuActivity menu = startApp();
        CategoryFragment home = home(menu);
        waitFor(() -> home.categories.size() == 6);
        layout(home.recyclerView);
        // The static callback field must already be set once the menu is up. The test then drives
        // the ad flow by calling these callbacks directly.
        assertNotNull(Appodeal.interstitialCallbacks);
        // Marks the first card as the one chosen before the ad, so closing the ad opens that
        // category.
        home.adapter.selectedPosition = 0;
        Appodeal.interstitialCallbacks.onInterstitialShown();
        Appodeal.interstitialCallbacks.onInterstitialClosed();
        assertTrue(home.adapter.adShown);
        VideoListActivity list = (VideoListActivity) open(menu);
        assertEquals("Birthday Cards", list.categoryName);

        // Waits until the list's adapter exists, which happens once videos load. From then on the
        // same static callbacks reach the list's adapter.
        waitFor(() -> list.adapter != null);
        list.adapter.selectedPosition = 0;
        Appodeal.interstitialCallbacks.onInterstitialShown();
        Appodeal.interstitialCallbacks.onInterstitialClosed();
        assertTrue(list.adapter.adShown);
        // YouTube is not installed in this test, so playing the first video shows a dialog rather
        // than the player.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
