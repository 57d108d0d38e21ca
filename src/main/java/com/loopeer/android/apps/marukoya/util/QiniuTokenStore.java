/*
 * Caches the Qiniu upload token in a private preferences file. init opens the file and then
 * fetches a fresh token from FeedbackApi; when it arrives QiniuTokenAction saves it, and failures
 * are only printed. getQiniuToken returns null until a token has been saved in this or an earlier
 * run, and both other methods need init to have run first.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.system.FeedbackApi;
import com.loopeer.android.apps.marukoya.model.UploadToken;

public class QiniuTokenStore {

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        // Assigned before subscribing, so the save callback finds the preferences ready.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("system", Context.MODE_PRIVATE);
        ResultTransformer.applySchedulers(FeedbackApi.getUploadToken()).subscribe(QiniuTokenAction.getInstance(), throwable -> throwable.printStackTrace());
    }


    static void saveQiniuToken(UploadToken uploadToken) {
        sharedPreferences.edit().putString("key_qiniu_up_token", uploadToken.qiniuUpToken).apply();
    }

    public static String getQiniuToken() {
        return sharedPreferences.getString("key_qiniu_up_token", null);
    }
    
}
