// Stand-in for Umeng social's com.umeng.socialize.UMShareAPI (the Umeng SDK can't be had): answers a
// sign-in as the platform app would, with the platform's user info (uid, unionid, name, iconurl, gender).
// It completes by default; a test sets nextAnswer to make the next sign-in or share cancel or fail.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    public enum Answer { COMPLETE, CANCEL, FAIL }

    /** How the platform app answers the next sign-in or share (ShareAction); only a test sets it. */
    public static Answer nextAnswer = Answer.COMPLETE;

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null)
            instance = new UMShareAPI();
        return instance;
    }

    /**
     * No platform app opens; fixed user info is posted to the main thread.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Answer answer = takeAnswer(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == Answer.CANCEL) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else if (answer == Answer.FAIL) {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable("authorize failed: " + platform));
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, userInfo(activity, platform));
            }
        });
    }

    /**
     * Empty here; Umeng needs this call to pass the platform app's result back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Answer takeAnswer(SHARE_MEDIA platform) {
        Answer answer = PlatformConfig.getAppId(platform) == null ? Answer.FAIL : nextAnswer;
        nextAnswer = Answer.COMPLETE;
        return answer;
    }

    private static Map<String, String> userInfo(Context context, SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.US);
        Map<String, String> data = new HashMap<>();
        data.put("uid", key + "_uid_10001");
        data.put("unionid", key + "_uid_10001");
        data.put("name", platform == SHARE_MEDIA.WEIXIN ? "微信用户" : platform == SHARE_MEDIA.QQ ? "QQ用户" : "微博用户");
        // the platform's avatar, from the server stand-in's files (the app's qiniu_file_base_url setting)
        int files = context.getResources().getIdentifier("qiniu_file_base_url", "string", context.getPackageName());
        data.put("iconurl", context.getString(files) + "avatar_" + key + ".png");
        data.put("gender", "男");
        return data;
    }
}
