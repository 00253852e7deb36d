package com.beltebex.diycardideas.model;

import k7.b_2;

public final class VideoItem {

    /**
     * Kept as a String here, while VideoEntry stores it as an int.
     */
    @b_2(value = "id")
    public String id;

    @b_2(value = "cat_id")
    public String cat_id;

    @b_2(value = "query")
    public String query;

    @b_2(value = "videoId")
    public String videoId;

    @b_2(value = "title")
    public String title;

    @b_2(value = "description")
    public String description;

    @b_2(value = "regionCode")
    public String regionCode;

    @b_2(value = "created")
    public String created;

    /**
     * Argument order matches VideoEntry's constructor; only the type of id differs.
     */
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
