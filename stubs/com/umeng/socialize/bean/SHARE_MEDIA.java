// Stand-in for Umeng social's com.umeng.socialize.bean.SHARE_MEDIA (the Umeng SDK can't be had):
// the platforms the app signs in and shares with.
package com.umeng.socialize.bean;

/**
 * Only five platforms, fewer than Umeng's.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
