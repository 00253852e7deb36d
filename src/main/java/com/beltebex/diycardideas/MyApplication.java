/*
 * Sets up the whole process at start-up: it installs MultiDex, starts Appodeal when the "isAds"
 * preference allows, sets the default Realm file, builds one Picasso instance and prepares
 * Firebase Remote Config. For Remote Config it applies fetch settings and reads key/value pairs
 * from the remote_config_defaults XML into a map. It then writes that map into the defaults cache
 * and starts fetchAndActivate with RemoteConfigListener. onTerminate unregisters the connectivity
 * receiver and destroys the ads.
 */
package com.beltebex.diycardideas;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.Log;

import app.video.AppodealInitCallback;
import app.video.RemoteConfigListener;

import callables.IndexedCallable;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.parsing.CheckConnectivity;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import io.realm.BaseRealm;
import io.realm.RealmConfiguration;
import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executors;

import androidx.multidex.MultiDex;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import startup.StartupTask;

import steps.TaskStep;

public final class MyApplication extends Application {

    public FirebaseRemoteConfig remoteConfig;
    public boolean initialized = false;
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads secondary dex files where the VM does not do it itself.
        MultiDex.install(this);
    }
    @Override
    public final void onCreate() {
        super.onCreate();

        SharedPreferences myPrefSettings = getApplicationContext().getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor myPrefSettingsEditor = myPrefSettings.edit();
        // Defaults to true, so ads start on a fresh install until something stores false under
        // "isAds".
        boolean isAds = myPrefSettings.getBoolean("isAds", true);
        if (isAds) {
            int AdReplaceRemove = 7;

            Appodeal.muteVideosIfCallsMuted(true);
            Appodeal.initialize(this, getResources().getString(R.string.appodeal_app_id), AdReplaceRemove, new AppodealInitCallback());

        }

        // Runs before the builder below, which takes its context from
        // BaseRealm.applicationContext.
        synchronized (Realm.class) {
            Realm.init(this);
        }

        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        realmConfigBuilder.fileName = "papercrafts.realm";

        realmConfigBuilder.c = true;
        Realm.setDefaultConfiguration(realmConfigBuilder.build());

        checkConnectivity = new CheckConnectivity();

        new StartupTask(this,1).execute();

        final Picasso.Builder builder = new Picasso.Builder(this);
        builder.executor(Executors.newSingleThreadExecutor());
        // The memory cache is capped at 100,000,000 bytes, about 95 MB, and a single background
        // thread loads images, so requests are served one at a time.
        builder.memoryCache(new LruCache(100000000));
        Picasso built = builder.build();
        Picasso.setSingletonInstance(built);


        // Looks up the default Remote Config instance of the default FirebaseApp through its
        // component.
        remoteConfig = FirebaseApp.getInstance()
                .get(RemoteConfigComponent.class)
                .getDefault();


        // Fetches are allowed at most once per the library's default interval, and each one times
        // out after 60 seconds.
        long cacheExpiration = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings();
        configSettings.fetchTimeoutInSeconds = 60;
        configSettings.minimumFetchIntervalInSeconds = cacheExpiration;

        final IndexedCallable settingsToReturn = new IndexedCallable(1, remoteConfig, configSettings);
        // The returned Task is not kept, so nothing here waits for the settings to apply before
        // the fetch at the end.
        Tasks.call(remoteConfig.executor, settingsToReturn);

        final int remoteConfigXml = R.xml.remote_config_defaults;
        final FirebaseRemoteConfig configClient = remoteConfig;

        final Context context = configClient.context;

        // Filled from entry elements: one that holds key k and value v gives k -> v, and tag
        // tracks the element whose text is being read.
        final HashMap<String, String> defaults = new HashMap<>();
        try {
            final Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                final XmlPullParser xml = resources.getXml(remoteConfigXml);
                int eventType = xml.getEventType();
                String key = null;
                String value = null;
                String tag = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry that lacks its key or value is dropped with a warning; a
                        // repeated key keeps the later value, because put overwrites.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every closing tag, so text that follows the end of a key
                        // element is not taken as a second key.
                        tag = null;
                    } else {
                        if (eventType == XmlPullParser.TEXT && tag != null) {
                            // Any other tag text falls to the default branch and is logged.
                            switch (tag) {
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                case "key":
                                    key = xml.getText();
                                    break;
                            }
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (final XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }


            try
            {
                ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
                // Every value here is a string; if the resources are missing, the map stays empty
                // and an empty defaults set is written.
                defaultsBuilder.builderConfigsJson = new JSONObject(defaults);

                ConfigContainer defaultsValues = defaultsBuilder.build();
                // The write is asynchronous; TaskStep(4) runs on the direct executor only after a
                // successful put.
                configClient.defaultConfigsCache.put(defaultsValues).onSuccessTask(FirebaseExecutors.directExecutor(), new TaskStep(4));
            }
            catch (JSONException exc)
            {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exc);
            }


        // Starts the fetch asynchronously; RemoteConfigListener receives the finished Task, and
        // onCreate returns without waiting for it.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(this));

    }
    public static boolean sessionStarted;
    public CheckConnectivity checkConnectivity;
    @Override
    public final void onTerminate() {
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // devices.
        unregisterReceiver(checkConnectivity);

        Appodeal.destroy(4);
        super.onTerminate();
    }
}
