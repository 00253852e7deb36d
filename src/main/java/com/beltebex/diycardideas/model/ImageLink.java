/*
 * Realm-stored record of an image with a name and link, all strings. The getters read through the
 * realmGet$ accessors rather than the private fields, so a proxy subclass that overrides those
 * accessors can serve values from the database.
 */
package com.beltebex.diycardideas.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ImageLink extends RealmObject {

    private String image;
    private String name;
    private String link;

    public ImageLink() {
        // Both constructors check for a proxy first, and only a proxy gets its object context
        // injected before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getName() {
        return realmGet$name();
    }

    public ImageLink(String image, String name, String link) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$image(image);
        realmSet$name(name);
        realmSet$link(link);
    }

    public String realmGet$image() {
        return this.image;
    }

    public String realmGet$link() {
        return this.link;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$image(String str) {
        this.image = str;
    }

    public void realmSet$link(String str) {
        this.link = str;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }
}
