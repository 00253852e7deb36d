/*
 * Gson form of one sub-category from the result list. It has the same five strings in the same
 * constructor order as SubCategory, so copying one into the other is a field-by-field call.
 */
package com.beltebex.diycardideas.model;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryItem {
    @SerializedName("id")
    public String id;

    @SerializedName("cat_id")
    public String cat_id;

    @SerializedName("name")
    public String name;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("image")
    public String image;

    public SubCategoryItem(String id, String cat_id, String name, String keyword, String image) {
        this.id = id;
        this.cat_id = cat_id;
        this.name = name;
        this.keyword = keyword;
        this.image = image;
    }
}
