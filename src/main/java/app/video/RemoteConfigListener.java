/*
 * Picks the base URL for API calls from the Remote Config key "diy_projects_url" once a Firebase
 * task completes. On success it starts another fetch handled by a ConfigSuccessHandler. The read
 * below does not wait for that fetch: it checks the activated cache, then the defaults cache, then
 * a fixed fallback. A non-empty value is written to AppConfig.baseUrl and clears
 * ApiClient.retrofit.
 */
package app.video;

import android.util.Log;

import com.beltebex.diycardideas.MyApplication;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigSuccessHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigListenerRunnable;

import api.ApiClient;

import bidon.prerequisite.AppConfig;

import org.json.JSONException;

public final class RemoteConfigListener implements OnCompleteListener {
    public final MyApplication app;

    public RemoteConfigListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onComplete(Task task) {
        if(task.isSuccessful()) {
            FirebaseRemoteConfig client = this.app.remoteConfig;
            // The fetch runs asynchronously, so its result is not part of the value read below.
            Task fetchTask = client.fetch();
            ConfigSuccessHandler handler = new ConfigSuccessHandler(client);
            fetchTask.onSuccessTask(client.executor, handler);
        }

        ConfigGetParameterHandler manager = this.app.remoteConfig.getHandler;
        // getBlocking waits for the cache to load, so this method holds its thread until then.
        ConfigContainer values = manager.activatedConfigsCache.getBlocking();
        String url;
        if (values != null) {
            try {
                url = values.getConfigs().getString("diy_projects_url");
            } catch (JSONException e) {
                url = null;
            }
        } else {
            url = null;
        }

        // When an activated value is found, each registered listener gets a runnable on the
        // handler's executor. The lock keeps the listener set from changing during the loop.
        if (url != null) {
            ConfigContainer activated = manager.activatedConfigsCache.getBlocking();
            if (activated != null) {
                // Notify the registered listeners about the activated value.
                synchronized (manager.listeners) {
                    for (BiConsumer listener : manager.listeners) {
                        manager.executor.execute(new ConfigListenerRunnable(10, listener, "diy_projects_url", activated));
                    }
                }
            }
        } else {
            ConfigContainer defaults = manager.defaultConfigsCache.getBlocking();
            if (defaults != null) {
                try {
                    url = defaults.getConfigs().getString("diy_projects_url");
                } catch (JSONException e) {
                    url = null;
                }
            } else {
                url = null;
            }

            // A key missing from both caches logs a warning and becomes "", which picks the fixed
            // fallback below.
            if (url == null) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "diy_projects_url"));
                url = "";
            }
        }

        if(!url.isEmpty()) {
            // The cached client field is nulled only when the URL comes from config. The fallback
            // branch leaves it as it is.
            ApiClient.retrofit = null;
            AppConfig.baseUrl = url;
        } else {
            AppConfig.baseUrl = "http://api.example/diyprojects/api/";
        }

    }

}
