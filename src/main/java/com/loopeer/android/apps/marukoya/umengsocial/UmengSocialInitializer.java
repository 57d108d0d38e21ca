package com.loopeer.android.apps.marukoya.umengsocial;

import com.umeng.socialize.PlatformConfig;

public class UmengSocialInitializer {
    /**
     * Sets the keys the library's sharing and login use for each platform.
     */
    public static void init() {
        // 各平台的 appkey（占位）
        PlatformConfig.setWeixin("wx_app_id_placeholder", "wx_app_secret_placeholder");
        PlatformConfig.setQQZone("qq_app_id_placeholder", "qq_app_key_placeholder");
        PlatformConfig.setSinaWeibo("weibo_app_key_placeholder", "weibo_app_secret_placeholder");
    }
}
