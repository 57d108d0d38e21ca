/*
 * A push payload that holds only its push type, mapped by Gson.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class PushMessage extends BaseModel {

    @SerializedName("push_type")
    public PushType pushType;
}
