/*
 * Holds one entry of the config response's keys list: api_key, id and name, each filled from the
 * matching JSON key.
 */
package com.beltebex.diycardideas.model;

import com.google.gson.annotations.SerializedName;

public final class ApiKey {

    final ConfigResponse configResponse;

    @SerializedName(value = "api_key")
    public String api_key;

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    public ApiKey(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }
}
