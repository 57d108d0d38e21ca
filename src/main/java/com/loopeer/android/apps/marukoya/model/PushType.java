package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;

/**
 * Push kinds; Gson maps the JSON values "comment" and "notice" to them, and type holds the same
 * text.
 */
public enum PushType {

    @SerializedName("comment") COMMENT_MESSAGE("comment"),
    @SerializedName("notice") NOTICE_MESSAGE("notice");
    public final String type;

    PushType(String type) {
        this.type = type;
    }
}
