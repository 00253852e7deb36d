/*
 * Gson reply wrapping sub-category items; result stays null, not empty, when the JSON has no
 * result key.
 */
package com.beltebex.diycardideas.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryListResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("result")
    public ArrayList<SubCategoryItem> result = null;
}
