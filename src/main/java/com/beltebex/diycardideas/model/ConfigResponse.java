package com.beltebex.diycardideas.model;

import java.util.ArrayList;

import k7.b_2;

public final class ConfigResponse {

    @b_2("status")
    public String status;

    @b_2("message")
    public String message;

    /**
     * These lists default to null, not to an empty list, so check for null before iterating.
     */
    @b_2("result")
    public ArrayList<AppSettings> result = null;

    @b_2("keys")
    public ArrayList<ApiKey> keys = null;

    @b_2("custom_ads")
    public ArrayList<CustomAd> custom_ads = null;
}
