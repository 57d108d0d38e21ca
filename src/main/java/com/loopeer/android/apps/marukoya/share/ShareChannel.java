/*
 * Lists the share targets offered in the share dialog. Each target bundles a label string, an
 * icon, the SHARE_MEDIA platform it posts to, a tag, and event names for share success and invite
 * success. ShareHelper walks values() in declaration order, so this order is the order rows are
 * added to the dialog. fromPlatform maps a platform back to its channel through a table filled
 * once when the class loads.
 */
package com.loopeer.android.apps.marukoya.share;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.loopeer.android.apps.marukoya.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public enum ShareChannel {
    WECHAT(R.string.share_wechat, R.drawable.ic_share_wechat, SHARE_MEDIA.WEIXIN, "wechat_chats", "Share_WeChat_Successful", "Invite_WeChat_Successful"),
    WECHAT_MOMENTS(R.string.share_wechat_moments, R.drawable.ic_share_wechat_moments, SHARE_MEDIA.WEIXIN_CIRCLE, "wechat_moments", "Share_FriendCir_Successful", "Invite_FriendCir_Successful"),
    QQ(R.string.share_qq, R.drawable.ic_share_qq, SHARE_MEDIA.QQ, "qq", "Share_QQFriend_Successful", "Invite_QQFriend_Successful"),
    QZONE(R.string.share_qzone, R.drawable.ic_share_qzone, SHARE_MEDIA.QZONE, "qzone", "Share_QQZone_Successful", "Invite_QQZone_Successful"),
    WEIBO(R.string.share_weibo, R.drawable.ic_share_weibo, SHARE_MEDIA.SINA, "weibo", "Share_Weibo_Successful", "Invite_Weibo_Successful"),
    /**
     * COPY_LINK has no platform and no tag. ShareHelper tests for it before switching on platform,
     * so its null never reaches a switch.
     */
    COPY_LINK(R.string.share_copy_link, R.drawable.ic_share_copy_link, null, null, "Share_CopyLink_Successful", "Invite_CopyLink_Successful");

    @StringRes
    public final int nameRes;

    @DrawableRes
    public final int logoRes;

    public final SHARE_MEDIA platform;

    public final String tag;

    public final String shareEvent;

    public final String inviteEvent;

    ShareChannel(@StringRes int nameRes, @DrawableRes int logoRes,
                 SHARE_MEDIA platform, String tag, String shareEvent, String inviteEvent) {
        this.nameRes = nameRes;
        this.logoRes = logoRes;
        this.platform = platform;
        this.tag = tag;
        this.shareEvent = shareEvent;
        this.inviteEvent = inviteEvent;
    }

    /**
     * Declared after the constants, so it exists before the static block below fills it. HashMap
     * accepts COPY_LINK's null key, so fromPlatform(null) returns COPY_LINK, and a platform with
     * no channel returns null.
     */
    private static final Map<SHARE_MEDIA, ShareChannel> PLATFORM_MAPPING = new HashMap<>();

    static {
        // Each constant has a distinct platform, so no entry overwrites another.
        for (ShareChannel item : ShareChannel.values())
            PLATFORM_MAPPING.put(item.platform, item);
    }

    public static ShareChannel fromPlatform(SHARE_MEDIA platform) {
        return PLATFORM_MAPPING.get(platform);
    }
}
