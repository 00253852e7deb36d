/*
 * Prints a fixed line to standard output when Appodeal finishes initializing, ignoring the list of
 * initialization errors it receives.
 */
package app.video;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {

    @Override
    public final void onInitializationFinished(List initializationErrors) {
        final String info = "Appodeal onInitializationFinished";
        System.out.println(info);
    }

}
