/*
 * Holds one entry of the config response's custom_ads list: image, link and name strings taken
 * from the matching JSON keys.
 */
package com.beltebex.diycardideas.model;

import com.google.gson.annotations.SerializedName;

public final class CustomAd {

    final ConfigResponse configResponse;

    @SerializedName(value = "image")
    public String image;

    @SerializedName(value = "link")
    public String link;

    @SerializedName(value = "name")
    public String name;

    public CustomAd(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }
}
