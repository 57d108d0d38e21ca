package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.c.b_2;

public class VersionInfo extends b_2 {

    @SerializedName("version_code")
    public int versionCode;
    public String description;
    public String message;
    public String url;
}
