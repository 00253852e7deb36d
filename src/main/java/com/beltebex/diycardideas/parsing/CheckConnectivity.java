/*
 * Broadcast receiver that, on every broadcast it receives, rechecks the active network and writes
 * the result into both AppConfig flags.
 */
package com.beltebex.diycardideas.parsing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bidon.prerequisite.AppConfig;

import network.ConnectivityChecker;

/**
 * Keeps the connectivity flags current while the app runs.
 */
public final class CheckConnectivity extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both flags get the same value here, while other code sets each one alone.
        AppConfig.connected = AppConfig.isNetworkAvailable = new ConnectivityChecker(context).isConnected();
    }
}
