package com.beltebex.diycardideas.model;

import java.util.ArrayList;

import k7.b_2;

public final class VideoListResponse {

    @b_2("status")
    public String status;

    @b_2("message")
    public String message;

    /**
     * This is null by default rather than empty, so check it before iterating.
     */
    @b_2("result")
    public ArrayList<VideoItem> result = null;
}
