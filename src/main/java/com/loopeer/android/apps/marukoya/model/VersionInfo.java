/*
 * Gson-mapped version record: versionCode is read from the version_code key, and the other fields
 * match their own names.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class VersionInfo extends BaseModel {

    @SerializedName("version_code")
    public int versionCode;
    public String description;
    public String message;
    public String url;
}
