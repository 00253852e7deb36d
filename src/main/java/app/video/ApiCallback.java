/*
 * Handles the Retrofit answers for three kinds of request, chosen by action. Action 0 is the
 * sub-category load of a CategoryFragment, action 1 is a page load of a VideoListActivity, and any
 * other value is the config request of a RegistrationIntentService. Each branch casts owner to
 * that type, so owner must match action or a ClassCastException follows. In both list branches,
 * the success path and the failure path end in the owner's show method with reset as the mode. The
 * config branch copies the first result's fields into the PrefManager's SharedPreferences editor
 * and runs Realm transactions on short-lived default instances.
 */
package app.video;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.beltebex.diycardideas.VideoListActivity;
import com.beltebex.diycardideas.model.ApiKey;
import com.beltebex.diycardideas.model.ConfigResponse;
import com.beltebex.diycardideas.model.SubCategoryListResponse;
import com.beltebex.diycardideas.model.VideoListResponse;
import com.beltebex.diycardideas.notification.RegistrationIntentService;

import common.CustomAdsTransaction;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;

import prefs.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tasks.StoreTransaction;

public final class ApiCallback implements Callback {

    /**
     * Decides which owner type and which response body type each callback method casts to.
     */
    public final int action;

    public final ComponentCallbacks owner;
    /**
     * In the list branches it is passed on as the show mode, and the video branch clears the list
     * first when it is 1. In the config branch it is compared with the server's latest version
     * code.
     */
    public final int reset;

    public ApiCallback(ComponentCallbacks owner, int reset, int action) {
        this.action = action;
        this.owner = owner;
        this.reset = reset;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // A failed call changes no list data, so the show methods display whatever list is held,
        // or the error layout when it is empty. Only branch 0 prints the stack trace, and other
        // actions do nothing here.
        switch(this.action) {
            case 0: {
                error.printStackTrace();
                CategoryFragment fragment = (CategoryFragment) this.owner;
                fragment.errorText.setText("Can't Connect to server.Please try again later");
                fragment.showCategories(this.reset);
                break;
            }
            case 1: {
                VideoListActivity activity = (VideoListActivity) this.owner;
                activity.errorText.setText("Can't Connect to server.Please try again later");
                activity.showVideos(this.reset);
                break;
            }
            default: {
            }
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.action) {
            case 0: {
                ((CategoryFragment) this.owner).errorText.setText("Can't Connect to server.Please try again later");
                if (response.code() == 200) {
                    // Only status "1" counts as success. Any other status shows the server's
                    // message as a toast and leaves categories unchanged.
                    if (((SubCategoryListResponse) response.body()).status.equals("1")) {
                        CategoryFragment fragment = (CategoryFragment) this.owner;
                        // The server list replaces categories by assignment, not by appending. An
                        // empty list hides retry and shows the no-data text instead.
                        if ((fragment.categories = ((SubCategoryListResponse) response.body()).result).size() == 0) {
                            // There is nothing to retry when the server answers
                            // with an empty list.
                            fragment.retryButton.setVisibility(View.GONE);
                            fragment.errorText.setText("There is no data to display :(");
                        }

                        // Runs on the fragment's Realm after the assignment, even when the list is
                        // empty.
                        fragment.realm.executeTransaction(new StoreTransaction(fragment, 27));
                    } else {
                        Toast.makeText(((CategoryFragment) this.owner).getActivity(),
                                ((SubCategoryListResponse) response.body()).message, Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached for every response code, so the spinner always stops and the list or the
                // error layout is chosen.
                CategoryFragment fragment = (CategoryFragment) this.owner;
                fragment.showCategories(this.reset);
                break;
            }
            case 1: {
                if (response.code() == 200) {
                    if (((VideoListResponse) response.body()).status.equals("1")) {
                        // With reset 1 the held videos are cleared, so this page replaces the
                        // list. Any other value appends the page to it.
                        if (this.reset == 1) {
                            ((VideoListActivity) this.owner).videos.clear();
                        }

                        VideoListActivity activity = (VideoListActivity) this.owner;
                        activity.pageVideos = ((VideoListResponse) response.body()).result;
                        // Transaction code 0 runs after pageVideos is assigned but before it is
                        // appended to videos.
                        activity.realm.executeTransaction(new Transaction(activity, 0));
                        activity.videos.addAll(activity.pageVideos);
                        // Checks the combined list, so an empty later page keeps the error hidden
                        // while earlier pages are held.
                        if (activity.videos.size() == 0) {
                            activity.retryButton.setVisibility(View.GONE);
                            activity.errorText.setText("There is no data to display :(");
                        }

                        // A short page marks the end. With itemsPerPage 20, a page of 12 sets
                        // hasMore false and the scroll listener stops asking for more. A full page
                        // of 20 leaves hasMore as it was.
                        if (activity.pageVideos.size() < activity.itemsPerPage) {
                            activity.hasMore = false;
                        }
                    } else {
                        // Unlike the category branch, a failed status here shows a fixed toast
                        // rather than the server's message.
                        Toast.makeText(((VideoListActivity) this.owner).getApplicationContext(),
                                "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((VideoListActivity) this.owner).errorText.setText("Can't Connect to server.Please try again later");
                }

                VideoListActivity activity = (VideoListActivity) this.owner;
                activity.showVideos(this.reset);
                break;
            }
            default:
                // Only a 200 answer with status "1" is applied. Anything else, including a failed
                // call, leaves every stored preference unchanged.
                if (response.code() == 200 && ((ConfigResponse) response.body()).status.equals("1")) {
                    // Every value is read through result.get(0), so the result list must hold at
                    // least one entry.
                    String forceUpdate = ((ConfigResponse) response.body()).result.get(0).force_update;
                    String latestVersionCode = ((ConfigResponse) response.body()).result.get(0).latest_version_code;
                    String isAds = ((ConfigResponse) response.body()).result.get(0).is_ads;
                    String isLaunchAd = ((ConfigResponse) response.body()).result.get(0).is_launch_ad;
                    String isShuffle = ((ConfigResponse) response.body()).result.get(0).is_shuffle;
                    ArrayList<ApiKey> keys = ((ConfigResponse) response.body()).keys;
                    // The set drops duplicate keys. It replaces the whole stored "api_keys" set.
                    HashSet apiKeys = new HashSet<>();

                    for (int i = 0; i < keys.size(); ++i) {
                        apiKeys.add(keys.get(i).api_key);
                    }

                    RegistrationIntentService service = (RegistrationIntentService) this.owner;
                    PrefManager prefs = service.helper;
                    prefs.editor.putStringSet("api_keys", apiKeys).commit();
                    String privacy = ((ConfigResponse) response.body()).result.get(0).privacy;
                    SharedPreferences.Editor editor = prefs.editor;
                    editor.putString("privacy", privacy);
                    editor.commit();
                    prefs = service.helper;
                    String email = ((ConfigResponse) response.body()).result.get(0).email;
                    editor = prefs.editor;
                    editor.putString(prefs.emailKey, email);
                    editor.commit();
                    prefs = service.helper;
                    String youtubeParts = ((ConfigResponse) response.body()).result.get(0).youtube_parts;
                    editor = prefs.editor;
                    editor.putString("youtube_parts", youtubeParts);
                    editor.commit();
                    prefs = service.helper;
                    String videoImage = ((ConfigResponse) response.body()).result.get(0).video_image;
                    editor = prefs.editor;
                    editor.putString("video_image", videoImage);
                    editor.commit();
                    prefs = service.helper;
                    // A non-numeric sync_days throws NumberFormatException and stops the remaining
                    // writes. Values committed before it stay stored.
                    int syncDays = Integer.parseInt(((ConfigResponse) response.body()).result.get(0).sync_days);
                    editor = prefs.editor;
                    editor.putInt("sync_days", syncDays);
                    editor.commit();
                    // The stored page size defaults to 20. Transaction code 2 runs only when the
                    // server's value differs, and it runs before the new size is saved. For
                    // example, with 20 stored and the server sending "30", the transaction runs
                    // and then 30 is written.
                    if (service.helper.preferences.getInt("items_per_page", 20)
                            != Integer.parseInt(((ConfigResponse) response.body()).result.get(0).items_per_page)) {
                        // The instance is closed in finally, even when the transaction throws.
                        Realm realm = Realm.getDefaultInstance();

                        try {
                            realm.executeTransaction(new Transaction(this, 2));
                        } finally {
                            realm.close();
                        }
                    }

                    prefs = service.helper;
                    int itemsPerPage = Integer.parseInt(((ConfigResponse) response.body()).result.get(0).items_per_page);
                    editor = prefs.editor;
                    editor.putInt("items_per_page", itemsPerPage);
                    editor.commit();
                    // The four cases map to setAds(adsEnabled, launchAd). Only an exact "no"
                    // disables ads and only an exact "yes" enables the launch ad, so "No" counts
                    // as enabled.
                    if (isAds.equals("no")) {
                        if (isLaunchAd.equals("yes")) {
                            service.helper.setAds(false, true);
                        } else {
                            service.helper.setAds(false, false);
                        }
                    } else if (isLaunchAd.equals("yes")) {
                        service.helper.setAds(true, true);
                    } else {
                        service.helper.setAds(true, false);
                    }

                    // Any value other than exactly "no" turns shuffle on.
                    if (isShuffle.equals("no")) {
                        editor = service.helper.editor;
                        editor.putBoolean("isShuffle", false);
                        editor.commit();
                    } else {
                        editor = service.helper.editor;
                        editor.putBoolean("isShuffle", true);
                        editor.commit();
                    }

                    // The flag is set only when reset is below the latest code and force_update is
                    // "yes". For example, reset 5 with "7" and "yes" gives true, while reset 7
                    // gives false. The false case is written too, so an earlier true does not
                    // linger.
                    if (this.reset < Integer.parseInt(latestVersionCode) && forceUpdate.equals("yes")) {
                        editor = service.helper.editor;
                        editor.putBoolean("isForceUpdate", true);
                        editor.commit();
                    } else {
                        editor = service.helper.editor;
                        editor.putBoolean("isForceUpdate", false);
                        editor.commit();
                    }

                    prefs = service.helper;
                    String adType = ((ConfigResponse) response.body()).result.get(0).ad_type;
                    String fbAppId = ((ConfigResponse) response.body()).result.get(0).fb_app_id;
                    String fbBanner = ((ConfigResponse) response.body()).result.get(0).fb_banner;
                    String fbPopup = ((ConfigResponse) response.body()).result.get(0).fb_popup;
                    String googleAppId = ((ConfigResponse) response.body()).result.get(0).google_app_id;
                    String googleBanner = ((ConfigResponse) response.body()).result.get(0).google_banner;
                    String googlePopup = ((ConfigResponse) response.body()).result.get(0).google_popup;
                    String unityAppId = ((ConfigResponse) response.body()).result.get(0).unity_app_id;
                    String unityBanner = ((ConfigResponse) response.body()).result.get(0).unity_banner;
                    String unityPopup = ((ConfigResponse) response.body()).result.get(0).unity_popup;
                    // All ten ad values go through one editor and a single commit.
                    editor = prefs.editor;
                    editor.putString("ad_type", adType);
                    editor.putString("fb_app_id", fbAppId);
                    editor.putString("fb_banner", fbBanner);
                    editor.putString("fb_popup", fbPopup);
                    editor.putString("google_app_id", googleAppId);
                    editor.putString("google_banner", googleBanner);
                    editor.putString("google_popup", googlePopup);
                    editor.putString("unity_app_id", unityAppId);
                    editor.putString("unity_banner", unityBanner);
                    editor.putString("unity_popup", unityPopup);
                    editor.commit();
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        // Runs last, after every preference is committed, and gets the whole
                        // response.
                        realm.executeTransaction(new CustomAdsTransaction(this, response));
                    } finally {
                        realm.close();
                    }
                }
        }

    }

}
