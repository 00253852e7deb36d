package com.beltebex.diycardideas.model;

import k7.b_2;

/**
 * Every setting is a String, including flags such as force_update and is_ads and numbers such as
 * items_per_page, sync_days and latest_version_code. Callers parse them and must handle null.
 */
public final class AppSettings {

    final ConfigResponse configResponse;

    @b_2(value = "email")
    public String email;

    @b_2(value = "fb_app_id")
    public String fb_app_id;

    @b_2(value = "fb_banner")
    public String fb_banner;

    @b_2(value = "fb_popup")
    public String fb_popup;

    @b_2(value = "google_app_id")
    public String google_app_id;

    @b_2(value = "google_banner")
    public String google_banner;

    @b_2(value = "google_popup")
    public String google_popup;

    @b_2(value = "name")
    public String name;

    @b_2(value = "privacy")
    public String privacy;

    @b_2(value = "unity_app_id")
    public String unity_app_id;

    @b_2(value = "unity_banner")
    public String unity_banner;

    @b_2(value = "unity_popup")
    public String unity_popup;

    @b_2(value = "video_image")
    public String video_image;

    @b_2(value = "youtube_parts")
    public String youtube_parts;

    @b_2(value = "latest_version_code")
    public String latest_version_code;

    @b_2(value = "force_update")
    public String force_update;

    @b_2(value = "is_shuffle")
    public String is_shuffle;

    @b_2(value = "is_ads")
    public String is_ads;

    @b_2(value = "ad_type")
    public String ad_type;

    @b_2(value = "is_launch_ad")
    public String is_launch_ad;

    @b_2(value = "items_per_page")
    public String items_per_page;

    @b_2(value = "sync_days")
    public String sync_days;

    /**
     * Only records the owning ConfigResponse. All settings stay null until assigned.
     */
    public AppSettings(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }
}
