/*
 * Holds a goods feedback form whose fields map to JSON keys through Gson, and counts as valid once
 * both the goods name and the link are non-empty. setName and setLink recompute the inherited
 * enable flag after every change. Contact and content play no part in validity, so writing them
 * does not refresh the flag.
 */
package com.loopeer.android.apps.marukoya.validator;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsFeedback extends ValidatedModel implements Serializable{

    @SerializedName("content")
    public String feedContent;
    @SerializedName("contact")
    public String contact;
    @SerializedName("goods_name")
    public String name;
    @SerializedName("goods_url")
    public String link;

    public String getContact() {
        return contact;
    }

    /**
     * Does not call refreshEnable, since contact does not affect isValid.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        refreshEnable();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        refreshEnable();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" the same, so a name of "x" with a null link is
        // invalid.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(link);
    }
}
