/*
 * Holds the invite url and result listener until the user picks a channel in the share dialog,
 * then passes them with that channel to ShareHelper.inviteToChannel. It is built only through
 * create, which returns it typed as the OnShareListener interface.
 */
package com.loopeer.android.apps.marukoya.share;

import android.app.Activity;

import com.loopeer.android.apps.marukoya.model.ProductDetail;

final class ShareInviteListener implements ShareHelper.OnShareListener {

    private final Activity activity;
    private final String url;
    private final ProductDetail.InviteShareListener listener;

    private ShareInviteListener(Activity activity, String url, ProductDetail.InviteShareListener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;
    }

    public static ShareHelper.OnShareListener create(Activity activity, String url, ProductDetail.InviteShareListener listener) {
        return new ShareInviteListener(activity, url, listener);
    }

    @Override
    public void onShareSelected(ShareChannel channel) {
        ShareHelper.inviteToChannel(activity, url, channel, listener);
    }
}
