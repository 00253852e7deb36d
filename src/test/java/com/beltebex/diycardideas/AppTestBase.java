package com.beltebex.diycardideas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.core.app.JobIntentService;

import apiserver.ApiServer;

import app.video.CategoryFragment;

import com.beltebex.diycardideas.notification.RegistrationIntentService;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the app as it starts: the API server stand-in on 127.0.0.1, remote config pointed at it,
 * the launcher activity, then the screen it hands over to.
 */
@RunWith(ProvidersRunner.class)
public abstract class AppTestBase {

    public static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start(Integer.getInteger("apiserver.port", 0));
        System.setProperty("remoteconfig.url", server.baseUrl() + "remote_config");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetProcessStatics() throws Exception {
        // Each test has its own application, while Picasso's singleton and JobIntentService's
        // enqueuers are kept once per process.
        server.failing = false;
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map) enqueuers.get(null)).clear();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds (network answers arrive there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The launcher's intent opens the splash, which hands over to the menu after 3 s. */
    public static MenuActivity startApp() throws InterruptedException {
        waitFor(() -> bidon.prerequisite.AppConfig.baseUrl.equals(server.baseUrl()));
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertTrue(launch.resolveActivity(context().getPackageManager()).getClassName().endsWith(".SplashActivity"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The job scheduler runs the config registration that the splash enqueued when online.
        if (pendingJobs() > 0) {
            syncConfig();
        }
        idle(3);
        return (MenuActivity) open(splash);
    }

    public static int pendingJobs() {
        return ((JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size();
    }

    /** The config sync as the job scheduler runs it after the splash enqueued it. */
    public static void syncConfig() throws InterruptedException {
        waitFor(() -> bidon.prerequisite.AppConfig.baseUrl.equals(server.baseUrl()));
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
    }

    /** The category list that the menu shows at home. */
    public static CategoryFragment home(MenuActivity menu) {
        return (CategoryFragment) menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Taps the card at the position of the home list and opens the video list it starts. */
    public static VideoListActivity openCategory(MenuActivity menu, int position) throws InterruptedException {
        CategoryFragment home = home(menu);
        waitFor(() -> home.categories.size() > 0);
        layout(home.recyclerView);
        home.recyclerView.getChildAt(position).findViewById(R.id.card_view).performClick();
        VideoListActivity list = (VideoListActivity) open(menu);
        waitFor(() -> list.videos.size() > 0 || list.errorLayout.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Builds the activity that the given one started last, as the system would. */
    public static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays a view out on a phone-sized screen so lists create their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
