package bidon.prerequisite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.appodeal.consent.ConsentUpdateRequestParameters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

/**
 * App-wide flags and settings shared by the screens: connectivity, the API base URL and the API
 * keys stored by the config call.
 */
public final class AppConfig {

    public static boolean connected;
    public static boolean isNetworkAvailable;
    /** Replaced by the remote-config value at start; must end with '/'. */
    public static String baseUrl = "http://api.example/diyprojects/api/";
    public static boolean useAppodeal = true;

    /** The context that the consent request was built with. */
    public static Context getContext(ConsentUpdateRequestParameters parameters) {
        return parameters.getContext();
    }

    /** One of the API keys the config call stored, picked at random; "" before the first config. */
    public static String getApiKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        ArrayList<String> keys = new ArrayList<>(preferences.getStringSet("api_keys", new HashSet<String>()));
        return keys.isEmpty() ? "" : keys.get(new Random().nextInt(keys.size()));
    }

    public static boolean isYoutubeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.youtube", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
