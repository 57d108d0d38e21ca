/*
 * Captures the title, text, image url, link and result callback for one product share while the
 * share dialog is open. When a channel is picked, it hands them with that channel to
 * ShareHelper.shareToChannel.
 */
package com.loopeer.android.apps.marukoya.share;

import android.app.Activity;

import com.loopeer.android.apps.marukoya.model.ProductDetail;

final class ShareWithCallbackListener implements ShareHelper.OnShareListener {

    private final Activity activity;
    private final String title;
    private final String text;
    private final String imageUrl;
    private final String url;
    private final ProductDetail.ProductShareListener listener;

    private ShareWithCallbackListener(Activity activity, String title, String text, String imageUrl, String url, ProductDetail.ProductShareListener listener) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
        this.listener = listener;
    }

    public static ShareHelper.OnShareListener create(Activity activity, String title, String text, String imageUrl, String url, ProductDetail.ProductShareListener listener) {
        return new ShareWithCallbackListener(activity, title, text, imageUrl, url, listener);
    }

    @Override
    public void onShareSelected(ShareChannel channel) {
        // ShareHelper rewrites title and text per platform only in its own parameters, so these
        // fields stay unchanged if the dialog is shown again with this listener.
        ShareHelper.shareToChannel(activity, title, text, imageUrl, url, listener, channel);
    }
}
