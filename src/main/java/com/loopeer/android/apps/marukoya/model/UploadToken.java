/*
 * Holds the upload token taken from the "up_token" JSON key.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class UploadToken extends BaseModel {

    @SerializedName("up_token")
    public String qiniuUpToken;

}
