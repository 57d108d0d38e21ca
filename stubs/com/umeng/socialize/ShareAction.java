// Stand-in for Umeng social's com.umeng.socialize.ShareAction (the Umeng SDK can't be had): answers a
// share as the platform app would, completed by default, cancelled or failed when a test set
// UMShareAPI.nextAnswer.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private SHARE_MEDIA platform;

    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * This stub drops the title, text, media and target URL, unlike Umeng's ShareAction, which
     * passes them on to the platform being shared to.
     */
    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareAPI.Answer answer = UMShareAPI.takeAnswer(platform);
        if (callback == null)
            return;
        UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == UMShareAPI.Answer.CANCEL) {
                listener.onCancel(platform);
            } else if (answer == UMShareAPI.Answer.FAIL) {
                listener.onError(platform, new Throwable("share failed: " + platform));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
