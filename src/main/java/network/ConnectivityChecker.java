/*
 * Reports whether the device has an active, connected network at the moment of the call. It keeps
 * no state, so each isConnected asks the system again.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker {

    public final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }
}
