package com.beltebex.diycardideas.model;

import k7.b_2;

/**
 * The constructor only stores the owning ConfigResponse. Fields start null.
 */
public final class ApiKey {

    final ConfigResponse configResponse;

    @b_2(value = "api_key")
    public String api_key;

    @b_2(value = "id")
    public String id;

    @b_2(value = "name")
    public String name;

    public ApiKey(ConfigResponse configResponse) {
        this.configResponse = configResponse;
    }
}
