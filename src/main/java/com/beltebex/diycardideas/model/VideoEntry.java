/*
 * Realm-stored video record holding an int id plus cat_id, query, videoId, title, description,
 * regionCode and created as strings. It matches VideoItem's fields in order, but VideoItem keeps
 * id as a String, so filling one from the other needs a parse such as Integer.parseInt("42")
 * giving 42. The getters read through the realmGet$ accessors so that an overriding proxy can
 * supply stored values.
 */
package com.beltebex.diycardideas.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class VideoEntry extends RealmObject {

    /**
     * This is a primitive, so an entry never holds a null id; an unset one reads as 0.
     */
    private int id;
    private String cat_id;
    private String query;
    private String videoId;
    private String title;
    private String description;
    private String regionCode;
    /**
     * Kept as text with no date type, so comparing two values compares characters, not times.
     */
    private String created;

    public VideoEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCat_id() {
        return realmGet$cat_id();
    }

    public String getCreated() {
        return realmGet$created();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getQuery() {
        return realmGet$query();
    }

    public String getRegionCode() {
        return realmGet$regionCode();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    /**
     * Seven of the eight arguments are String in a row, so a swapped pair compiles yet lands in
     * the wrong fields. Each value goes through its realmSet$ setter.
     */
    public VideoEntry(int id, String cat_id, String query, String videoId, String title, String description, String regionCode, String created) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$cat_id(cat_id);
        realmSet$query(query);
        realmSet$videoId(videoId);
        realmSet$title(title);
        realmSet$description(description);
        realmSet$regionCode(regionCode);
        realmSet$created(created);
    }

    public String realmGet$cat_id() {
        return this.cat_id;
    }

    public String realmGet$created() {
        return this.created;
    }

    public String realmGet$description() {
        return this.description;
    }

    public int realmGet$id() {
        return this.id;
    }

    public String realmGet$query() {
        return this.query;
    }

    public String realmGet$regionCode() {
        return this.regionCode;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$videoId() {
        return this.videoId;
    }

    public void realmSet$cat_id(String str) {
        this.cat_id = str;
    }

    public void realmSet$created(String str) {
        this.created = str;
    }

    public void realmSet$description(String str) {
        this.description = str;
    }

    /**
     * Takes an int, unlike the String setters, to match the primitive id field.
     */
    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$query(String str) {
        this.query = str;
    }

    public void realmSet$regionCode(String str) {
        this.regionCode = str;
    }

    public void realmSet$title(String str) {
        this.title = str;
    }

    public void realmSet$videoId(String str) {
        this.videoId = str;
    }
}
