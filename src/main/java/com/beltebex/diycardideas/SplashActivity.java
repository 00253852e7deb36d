/*
 * Runs the launch screen. On creation it checks how long ago the last sync date was stored and,
 * once the configured number of days has passed, runs a Realm StoreTransaction. On each resume it
 * records connectivity in AppConfig, queues push registration when online and posts a delayed
 * SplashRunnable, which onPause cancels. checkForceUpdate then either shows an update dialog that
 * can't be dismissed, or opens MenuActivity and finishes. updateDialogShown switches later resumes
 * over to that check.
 */
package com.beltebex.diycardideas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.beltebex.diycardideas.notification.RegistrationIntentService;

import compat.DialogBuilder;
import compat.DialogParams;

import io.realm.Realm;

import network.ConnectivityChecker;

import bidon.prerequisite.AppConfig;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import prefs.PrefManager;

import listeners.UpdateDialogClickListener;

import tasks.StoreTransaction;

public class SplashActivity extends AppCompatActivity {
    public final boolean enabled = true;
    /**
     * Set when the force-update dialog is shown. From then on, onResume repeats checkForceUpdate
     * instead of posting the start-up runnable again.
     */
    public boolean updateDialogShown = false;
    public PrefManager settings;
    /**
     * Shared by onResume, which posts the delayed runnable, and onPause, which removes it.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        settings = new PrefManager(getApplicationContext());

        // time elapsed since the last sync; defaults to now when no sync was stored yet
        long elapsed = Calendar.getInstance().getTimeInMillis()
                - settings.preferences.getLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
        // Splits elapsed into whole days, leftover hours and leftover minutes. For example, 8 days
        // 3 h 5 min gives days 8, hours 3, mn 5. Seconds are dropped, so anything under a minute
        // gives 0/0/0.
        int days = (int) TimeUnit.MILLISECONDS.toDays(elapsed);
        int hours = (int) (TimeUnit.MILLISECONDS.toHours(elapsed) - TimeUnit.DAYS.toHours(days));
        int mn = (int) (TimeUnit.MILLISECONDS.toMinutes(elapsed) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(elapsed)));

        // Only an elapsed time under one minute reaches this branch, and that includes the case
        // where no date was stored yet.
        if (days == 0 && hours == 0 && mn == 0) {
            settings.saveSyncDate();
        } else {
            // Whole days are compared with sync_days (default 7). With 8 days elapsed the
            // transaction runs; with 6 it does not, and the stored date is left as it is.
            if (days >= settings.preferences.getInt("sync_days", 7)) {
                Realm realm = Realm.getDefaultInstance();
                // The finally block closes the Realm instance even when the transaction throws.
                try {
                    realm.executeTransaction(new StoreTransaction(this, 29));
                } finally {
                    realm.close();
                }
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        MyApplication.sessionStarted = false;
        // The pending start-up is dropped here and posted again by the next onResume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.sessionStarted = true;
        boolean connected = new ConnectivityChecker(getApplicationContext()).isConnected();
        AppConfig.connected = connected;

        if (!updateDialogShown) {
            if (connected) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                RegistrationIntentService.enqueueWork(this, intent);
            }

            // Start-up continues 3 seconds later unless onPause removes the callback first.
            handler.postDelayed(
                    new SplashRunnable(this, 12),
                    3000L);

        } else {
            checkForceUpdate();
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void checkForceUpdate() {
        boolean isForceUpdate = settings.preferences.getBoolean("isForceUpdate", false);

        // With the flag set, cancelable is false, so the dialog can't be dismissed without a
        // button. Its two buttons go to UpdateDialogClickListener in modes 0 and 1.
        if (isForceUpdate) {

            DialogBuilder builder = new DialogBuilder(this);
            DialogParams p = builder.params;
            p.cancelable = false;
            builder.setTitle("Update App");
            p.message = "Please update the Application to latest version to continue.";
            UpdateDialogClickListener onclick = new UpdateDialogClickListener(this, 0);
            p.positiveText = "Update";
            p.positiveListener = onclick;
            UpdateDialogClickListener onclick1 = new UpdateDialogClickListener(this, 1);
            p.negativeText = "Cancel";
            p.negativeListener = onclick1;
            updateDialogShown = true;
            builder.create().show();

        } else {

            // With no forced update, the splash is replaced by the menu, and finish keeps it off
            // the back stack.
            Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
            startActivity(intent);
            finish();

        }

    }

}
