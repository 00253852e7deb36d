package com.beltebex.diycardideas.model;

import k7.b_2;

/**
 * Fields start null. The constructor only records the owning ConfigResponse.
 */
public final class CustomAd {

    final ConfigResponse configResponse;

    @b_2(value = "image")
    public String image;

    @b_2(value = "link")
    public String link;

    @b_2(value = "name")
    public String name;

    public CustomAd(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }
}
