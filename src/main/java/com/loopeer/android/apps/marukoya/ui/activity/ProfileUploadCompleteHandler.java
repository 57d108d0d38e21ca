/*
 * Qiniu upload completion handler that relays the upload key, response info and JSON response,
 * unchanged, to onUploadComplete on the ProfileActivity given to create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

final class ProfileUploadCompleteHandler implements UpCompletionHandler {
    private final ProfileActivity activity;

    private ProfileUploadCompleteHandler(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    public static UpCompletionHandler create(ProfileActivity profileActivity) {
        return new ProfileUploadCompleteHandler(profileActivity);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // All three arguments reach the activity as received, and the activity checks whether the
        // upload succeeded.
        this.activity.onUploadComplete(key, info, response);
    }
}
