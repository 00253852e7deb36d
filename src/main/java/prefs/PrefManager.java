/*
 * Wraps the myPref SharedPreferences. One editor, created in the constructor, is shared by all
 * writes, and each write commits synchronously. It stores the ad switches and the time of the last
 * sync.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The app's settings in the "myPref" file.
 */
public final class PrefManager {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final String emailKey = "email";

    public PrefManager(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public final void saveSyncDate() {
        // Stored as the current time in epoch milliseconds.
        editor.putLong("last_sync_date", Calendar.getInstance().getTimeInMillis()).commit();
    }

    public final boolean isAdsEnabled() {
        // Ads count as on until setAds stores false.
        return preferences.getBoolean("isAds", true);
    }

    public final boolean adsEnabled() {
        return isAdsEnabled();
    }

    public final void setAds(boolean isAds, boolean isLaunchAd) {
        editor.putBoolean("isAds", isAds).putBoolean("isLaunchAd", isLaunchAd).commit();
    }
}
