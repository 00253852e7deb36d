package com.beltebex.diycardideas;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.Log;

import androidx.emoji2.text.z_2;

import app.video.AppodealInitCallback;
import app.video.RemoteConfigListener;

import callables.IndexedCallable;

import com.appodeal.ads.Appodeal;
import com.beltebex.diycardideas.parsing.CheckConnectivity;
import com.google.android.gms.tasks.Tasks;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import common.ComponentApp;

import config.ConfigClient;
import config.ConfigComponent;

import configdata.ConfigValues;
import configdata.ConfigValuesBuilder;
import configdata.FetchHandler;

import executors.InlineExecutor;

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

/**
 * Process-wide setup: dex install in attachBaseContext, then ads, database, image loader and
 * remote-config defaults in onCreate.
 */
public final class MyApplication extends Application {

    public ConfigClient remoteConfig;
    public boolean initialized = false;
    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached before getApplicationInfo can be called.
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
        // Ads start unless "isAds" was stored as false; a missing key counts as true.
        boolean isAds = myPrefSettings.getBoolean("isAds", true);
        if (isAds) {
            int AdReplaceRemove = 7;

            Appodeal.muteVideosIfCallsMuted(true);
            Appodeal.initialize(this, getResources().getString(R.string.appodeal_app_id), AdReplaceRemove, new AppodealInitCallback());

        }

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
        // A single worker thread, so image loads run one at a time.
        builder.executor(Executors.newSingleThreadExecutor());
        // The cache size is in bytes: 100,000,000 is about 95 MiB.
        builder.memoryCache(new LruCache(100000000));
        Picasso built = builder.build();
        // setSingletonInstance throws if a Picasso instance already exists, so this must run
        // before any call that obtains the default instance.
        Picasso.setSingletonInstance(built);


        remoteConfig = ((ConfigComponent) ComponentApp.getInstance()
                .get(ConfigComponent.class))
                .getDefaultClient();


        long cacheExpiration = FetchHandler.DEFAULT_FETCH_INTERVAL;
        z_2 configSettings = new z_2();
        configSettings.a = 60;
        configSettings.b = cacheExpiration;

        final IndexedCallable settingsToReturn = new IndexedCallable(1, remoteConfig, configSettings);
        // Submitted to the client's executor; the returned task is not awaited.
        Tasks.call(remoteConfig.executor, settingsToReturn);

        final int remoteConfigXml = R.xml.remote_config_defaults;
        final ConfigClient configClient = remoteConfig;

        final Context context = configClient.context;

        HashMap hashMap = new HashMap();


        // Defaults are collected as string pairs. A duplicate key keeps its last entry.
        final HashMap hashMap2 = hashMap;
        try {
            final Resources resources = context.getResources();
            // Without resources, no defaults are read and an empty map is stored below.
            if (resources == null) {
                final String s2 = "FirebaseRemoteConfig";
                final String s3 = "Could not find the resources of the current context while trying to set defaults from an XML.";
                Log.e(s2, s3);
            } else {
                final XmlPullParser xml = resources.getXml(remoteConfigXml);
                int eventType = xml.getEventType();
                String key = null;
                String value = null;
                String tag = null;
                // Event codes follow XmlPullParser: 1 is end of document, 2 a start tag, 3 an end
                // tag and 4 text.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tag = xml.getName();
                    } else if (eventType == 3) {
                        final String name = xml.getName();
                        final String s4 = "entry";
                        final boolean equals = name.equals(s4);
                        if (equals) {
                            // A pair is committed only at the end of an entry, and only when both
                            // key and value text were seen. Either way, both are reset.
                            if (key != null && value != null) {
                                hashMap2.put(key, value);
                            } else {
                                final String s5 = "FirebaseRemoteConfig";
                                final String s6 = "An entry in the defaults XML has an invalid key and/or value tag.";
                                Log.w(s5, s6);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at every end tag means whitespace between elements is
                        // never taken as key or value text.
                        tag = null;
                    } else {
                        final int n = 4;
                        if (eventType == n && tag != null) {
                            int n2 = -1;
                            final int hashCode = tag.hashCode();
                            // The hash only preselects a branch; equals decides. Any other tag
                            // text falls to the default branch and is logged.
                            if (hashCode != 106079) {
                                if (hashCode == 111972721) {
                                    final String s7 = "value";
                                    final boolean equals2 = tag.equals(s7);
                                    if (equals2) {
                                        n2 = 1;
                                    }
                                }
                            } else {
                                String s8 = "key";
                                final boolean equals3 = tag.equals(s8);
                                if (equals3) {
                                    n2 = 0;
                                }
                            }
                            switch (n2) {
                                default:
                                    final String s9 = "FirebaseRemoteConfig";
                                    final String s10 = "Encountered an unexpected tag while parsing the defaults XML.";
                                    Log.w(s9, s10);
                                    break;
                                case 1:
                                    String text2 = xml.getText();
                                    value = text2;
                                    break;
                                case 0:
                                    final String text = xml.getText();
                                    key = text;
                                    break;
                            }
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (final XmlPullParserException | IOException e) {
            // A parse error keeps the pairs read so far, and they are still stored as defaults
            // below.
            final String s12 = "FirebaseRemoteConfig";
            final String s13 = "Encountered an error while parsing the defaults XML file.";
            Log.e(s12, s13, e);
        }


            try
            {
                ConfigValuesBuilder defaultsBuilder = ConfigValues.newBuilder();
                // Every value goes in as a string.
                JSONObject defaultsJson = new JSONObject(hashMap2);
                defaultsBuilder.configs = defaultsJson;

                ConfigValues defaultsValues = defaultsBuilder.build();
                // The write is asynchronous; TaskStep(4) runs on InlineExecutor only after a
                // successful put.
                configClient.defaultsStore.put(defaultsValues).onSuccessTask(InlineExecutor.INSTANCE, new TaskStep(4));
            }
            catch (JSONException exc)
            {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exc);
                Tasks.forResult(null);
            }


        // This is not chained to the defaults write above, so fetch and activation may complete
        // before the defaults are stored.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(this));

    }
    public static boolean sessionStarted;
    /**
     * Assigned in onCreate. onTerminate unregisters it, and unregisterReceiver throws if the
     * receiver was never registered.
     */
    public CheckConnectivity checkConnectivity;
    @Override
    public final void onTerminate() {
        // onTerminate is called only in emulated process environments, so this cleanup does not
        // run on real devices.
        unregisterReceiver(checkConnectivity);

        Appodeal.destroy(4);
        super.onTerminate();
    }
}
