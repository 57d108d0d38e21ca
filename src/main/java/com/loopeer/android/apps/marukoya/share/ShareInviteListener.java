package com.loopeer.android.apps.marukoya.share;

import android.app.Activity;

final class ShareInviteListener implements ShareHelper.OnShareListener {

    private final Activity activity;
    private final String url;

    private ShareInviteListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static ShareHelper.OnShareListener create(Activity activity, String url) {
        return new ShareInviteListener(activity, url);
    }

    @Override
    public void onShareSelected(ShareChannel channel) {
        ShareHelper.inviteToChannel(activity, url, channel);
    }
}
