/*
 * A notice with title, content, publish time and target account, mapped by Gson.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class Notice extends BaseModel {
    public String title;
    public String content;

    @SerializedName("publish_time")
    public long publishTime;

    @SerializedName("account_id")
    public String accountId;
}
