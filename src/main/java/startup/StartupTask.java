/*
 * Runs one start-up step of MyApplication, chosen by kind; only kind 1 does any work.
 */
package startup;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.beltebex.diycardideas.MyApplication;

/**
 * Start-up work of the application; kind 1 registers the connectivity receiver.
 */
public final class StartupTask {

    public final MyApplication app;
    public final int kind;

    public StartupTask(MyApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    public final void execute() {
        if (kind == 1) {
            // After this, CheckConnectivity receives each connectivity-change broadcast;
            // initialized is set only after registration.
            app.registerReceiver(app.checkConnectivity, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            app.initialized = true;
        }
    }
}
