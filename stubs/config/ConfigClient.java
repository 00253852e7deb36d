// Stand-in for Firebase Remote Config's client (FirebaseRemoteConfig; not available here).
package config;

import android.content.Context;

import androidx.emoji2.text.z_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.FetchHandler;

import configstore.ConfigManager;
import configstore.ConfigStore;
import configstore.ConfigValues;

import executors.InlineExecutor;

import java.util.concurrent.Executor;

/**
 * Keeps the defaults and the activated values. A fetch reads the template named by the system
 * property remoteconfig.url (an http or file URL); without it the fetch fails.
 */
public final class ConfigClient {
    /** Runs fetches on the calling thread, so their tasks are complete when they are returned. */
    public final Executor executor = InlineExecutor.INSTANCE;
    public final Context context;
    public final ConfigStore defaultsStore = new ConfigStore();
    public final ConfigManager manager = new ConfigManager(defaultsStore, executor);
    public z_2 settings = new z_2();

    public ConfigClient(Context context) {
        this.context = context;
    }

    public Task<ConfigValues> fetch() {
        final String source = System.getProperty("remoteconfig.url");
        if (source == null) {
            return Tasks.forException(new IllegalStateException("No remote config source: remoteconfig.url is not set."));
        }
        return Tasks.call(executor, () -> FetchHandler.fetch(source, settings.a));
    }

    /** The result is true when the fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, new ConfigSuccessHandler(this));
    }
}
