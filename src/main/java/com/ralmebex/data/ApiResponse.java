/*
 * Generic envelope for server replies, with a status code, a message, paging numbers and a typed
 * data payload. Gson maps each public field from the JSON key named in its annotation.
 */
package com.ralmebex.data;

import okhttp3.Headers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import retrofit2.Response;

public class ApiResponse<T> extends BaseResponse implements Serializable {

    @SerializedName("code")
    public int mCode;
    @SerializedName("message")
    public String mMsg;
    @SerializedName("page")
    public long mPage;
    @SerializedName("page_size")
    public long mPageSize;
    @SerializedName("total_size")
    public long mTotalSize;
    @SerializedName("data")
    public T mData;

    int mStatus;
    String mMessage;
    transient Headers mHeaders;
    transient Response mResponse;

    /**
     * Only a code of zero counts as success. Any other value goes to onFailure in DataLoader and
     * is ignored by PagingList.onResult.
     */
    public boolean isSuccess() {
        return mCode == 0;
    }
}
