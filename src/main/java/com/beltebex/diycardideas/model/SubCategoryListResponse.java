package com.beltebex.diycardideas.model;

import java.util.ArrayList;

import k7.b_2;

public final class SubCategoryListResponse {

    @b_2("status")
    public String status;

    @b_2("message")
    public String message;

    /**
     * This is null by default rather than an empty list, so check it before use.
     */
    @b_2("result")
    public ArrayList<SubCategoryItem> result = null;
}
