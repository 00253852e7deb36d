/*
 * Top-level config reply decoded by Gson: status and message text plus three lists. Each list
 * stays null, not empty, when its key is absent.
 */
package com.beltebex.diycardideas.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ConfigResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("result")
    public ArrayList<AppSettings> result = null;

    @SerializedName("keys")
    public ArrayList<ApiKey> keys = null;

    @SerializedName("custom_ads")
    public ArrayList<CustomAd> custom_ads = null;
}
