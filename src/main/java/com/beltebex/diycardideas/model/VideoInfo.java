/*
 * Realm-stored trio of videoId, title and description, all strings. The getters read through the
 * realmGet$ accessors so that an overriding proxy can supply stored values, and the constructors
 * first inject proxy context when the instance is a proxy.
 */
package com.beltebex.diycardideas.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class VideoInfo extends RealmObject {

    private String videoId;
    private String title;
    private String description;

    public VideoInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    /**
     * Sets the fields through the realmSet$ setters in the order videoId, title, description. All
     * three are String, so swapped arguments still compile.
     */
    public VideoInfo(String videoId, String title, String description) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$videoId(videoId);
        realmSet$title(title);
        realmSet$description(description);
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$videoId() {
        return this.videoId;
    }

    public void realmSet$description(String str) {
        this.description = str;
    }

    public void realmSet$title(String str) {
        this.title = str;
    }

    public void realmSet$videoId(String str) {
        this.videoId = str;
    }
}
