/*
 * Gson form of one video from a video list reply, with every field a String, including id. Its
 * constructor takes the same eight values in the same order as VideoEntry's, and the parameter
 * catId is stored in cat_id.
 */
package com.beltebex.diycardideas.model;

import com.google.gson.annotations.SerializedName;

public final class VideoItem {

    /**
     * A String here, although VideoEntry.id is an int.
     */
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "cat_id")
    public String cat_id;

    @SerializedName(value = "query")
    public String query;

    @SerializedName(value = "videoId")
    public String videoId;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "regionCode")
    public String regionCode;

    @SerializedName(value = "created")
    public String created;

    public VideoItem(String id, String catId, String query, String videoId, String title, String description, String regionCode, String created) {
        this.id = id;
        this.cat_id = catId;
        this.query = query;
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.regionCode = regionCode;
        this.created = created;
    }
}
