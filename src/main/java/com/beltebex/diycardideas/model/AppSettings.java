/*
 * Holds one element of the config response's result list, filled by Gson from the JSON keys named
 * in the annotations. Every field is a String as the JSON gives it, so numeric or flag values such
 * as items_per_page, force_update or is_ads must be parsed by whoever reads them. A key missing
 * from the JSON leaves its field null.
 */
package com.beltebex.diycardideas.model;

import com.google.gson.annotations.SerializedName;

public final class AppSettings {

    final ConfigResponse configResponse;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "fb_app_id")
    public String fb_app_id;

    @SerializedName(value = "fb_banner")
    public String fb_banner;

    @SerializedName(value = "fb_popup")
    public String fb_popup;

    @SerializedName(value = "google_app_id")
    public String google_app_id;

    @SerializedName(value = "google_banner")
    public String google_banner;

    @SerializedName(value = "google_popup")
    public String google_popup;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "privacy")
    public String privacy;

    @SerializedName(value = "unity_app_id")
    public String unity_app_id;

    @SerializedName(value = "unity_banner")
    public String unity_banner;

    @SerializedName(value = "unity_popup")
    public String unity_popup;

    @SerializedName(value = "video_image")
    public String video_image;

    @SerializedName(value = "youtube_parts")
    public String youtube_parts;

    /**
     * Kept as text, so comparing it with an installed version code needs a parse: "12" becomes 12,
     * and a non-numeric value throws NumberFormatException.
     */
    @SerializedName(value = "latest_version_code")
    public String latest_version_code;

    @SerializedName(value = "force_update")
    public String force_update;

    @SerializedName(value = "is_shuffle")
    public String is_shuffle;

    @SerializedName(value = "is_ads")
    public String is_ads;

    @SerializedName(value = "ad_type")
    public String ad_type;

    @SerializedName(value = "is_launch_ad")
    public String is_launch_ad;

    /**
     * Also text; a missing key leaves null here, which Integer.parseInt rejects with
     * NumberFormatException.
     */
    @SerializedName(value = "items_per_page")
    public String items_per_page;

    @SerializedName(value = "sync_days")
    public String sync_days;

    /**
     * Only this constructor sets configResponse; the annotated fields start null until assigned.
     */
    public AppSettings(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }
}
