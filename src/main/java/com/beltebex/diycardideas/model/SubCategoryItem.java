package com.beltebex.diycardideas.model;

import k7.b_2;

public final class SubCategoryItem {
    @b_2("id")
    public String id;

    @b_2("cat_id")
    public String cat_id;

    @b_2("name")
    public String name;

    @b_2("keyword")
    public String keyword;

    @b_2("image")
    public String image;

    /**
     * Argument order matches SubCategory's constructor, so values can be passed across unchanged.
     */
    public SubCategoryItem(String id, String cat_id, String name, String keyword, String image) {
        this.id = id;
        this.cat_id = cat_id;
        this.name = name;
        this.keyword = keyword;
        this.image = image;
    }
}
