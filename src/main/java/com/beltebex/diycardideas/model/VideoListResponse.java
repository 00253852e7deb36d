/*
 * Gson reply wrapping video items; result stays null, not empty, when its key is missing.
 */
package com.beltebex.diycardideas.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class VideoListResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("result")
    public ArrayList<VideoItem> result = null;
}
