/*
 * Realm-stored sub-category with id, cat_id, name, keyword and image, all strings. It mirrors
 * SubCategoryItem field for field, so a JSON item can be copied into one through the five-argument
 * constructor. The getters go through the realmGet$ accessors so that an overriding proxy can
 * supply stored values.
 */
package com.beltebex.diycardideas.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class SubCategory extends RealmObject {

    private String id;
    private String cat_id;
    private String name;
    private String keyword;
    private String image;

    /**
     * Realm needs this no-argument form to create instances; it only injects proxy context.
     */
    public SubCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCat_id() {
        return realmGet$cat_id();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Arguments go through the realmSet$ setters in the same order as SubCategoryItem's
     * constructor. All five are String, so swapping two of them still compiles but stores the
     * values in the wrong fields.
     */
    public SubCategory(String id, String cat_id, String name, String keyword, String image) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$cat_id(cat_id);
        realmSet$name(name);
        realmSet$keyword(keyword);
        realmSet$image(image);
    }

    public String realmGet$cat_id() {
        return this.cat_id;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$image() {
        return this.image;
    }

    public String realmGet$keyword() {
        return this.keyword;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$cat_id(String str) {
        this.cat_id = str;
    }

    public void realmSet$id(String str) {
        this.id = str;
    }

    public void realmSet$image(String str) {
        this.image = str;
    }

    public void realmSet$keyword(String str) {
        this.keyword = str;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }
}
