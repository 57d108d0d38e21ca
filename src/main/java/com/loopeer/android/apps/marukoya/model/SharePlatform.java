/*
 * Share platforms that convert to the share library's SHARE_MEDIA values.
 */
package com.loopeer.android.apps.marukoya.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

public enum SharePlatform {
    WECHAT,
    WEIBO,
    QQ;

    public static SHARE_MEDIA toShareMedia(SharePlatform platform) {
        // A null platform throws NullPointerException at the switch; every constant returns, so
        // the AssertionError is never reached.
        switch (platform) {
            case WECHAT:
                return SHARE_MEDIA.WEIXIN;
            case WEIBO:
                return SHARE_MEDIA.SINA;
            case QQ:
                return SHARE_MEDIA.QQ;
        }

        throw new AssertionError();
    }

    @Override

    public String toString() {
        // Gives the ordinal as text, so WECHAT is "0", WEIBO "1" and QQ "2"; reordering the
        // constants changes these strings.
        return String.valueOf(this.ordinal());
    }
}
